/*
 * Collects a trade inquiry and posts it to /consult/add. getIntentData stores the optional id and
 * title before initViewsAndEvents reads id to decide whether the number field is prefilled and
 * locked. The submit listener checks the four inputs in a fixed order and stops at the first
 * failure with a toast. addConsult sends the form and closes the screen only when the request
 * succeeds.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;
import android.widget.EditText;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;

/**
 * 交易咨询: asks the holder of a work about a trade. Opened from a work page with the work's "id"
 * and "title", or from the consultation records with neither, where the user types the work's number.
 */
public class ConsultActivity extends BaseActivity {

    /**
     * Null when no work was passed. It is sent as craftsId whatever its value.
     */
    private String id;
    private String title;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult;
    }

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("交易咨询");
        EditText etNumber = findViewById(R.id.et_number);
        EditText etName = findViewById(R.id.et_name);
        EditText etMobile = findViewById(R.id.et_mobile);
        EditText etContent = findViewById(R.id.et_content);
        // With a work, the field shows its title rather than a number and is locked, so its text
        // is never used as the number below.
        if (!StringUtils.isEmpty(id)) {
            etNumber.setText(title);
            etNumber.setEnabled(false);
        }
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String number = etNumber.getText().toString().trim();
            String name = etName.getText().toString().trim();
            String mobile = etMobile.getText().toString().trim();
            String content = etContent.getText().toString().trim();
            // The number is required only without an id. For example, when opened from a work with
            // the field showing its title, the checks go straight to the name.
            if (StringUtils.isEmpty(id) && StringUtils.isEmpty(number)) {
                toast("请输入字画编号");
            } else if (StringUtils.isEmpty(name)) {
                toast("请输入姓名");
            } else if (!InputCheckUtil.checkPhoneNum(mobile)) {
                toast("请输入正确的手机号");
            } else if (StringUtils.isEmpty(content)) {
                toast("请输入咨询内容");
            } else {
                // With an id, number is sent empty so the displayed title never goes out as a work
                // number, and craftsId names the work. Without an id, the typed number carries the
                // work instead.
                addConsult(StringUtils.isEmpty(id) ? number : "", name, mobile, content);
            }
        });
    }

    private void addConsult(String number, String name, String mobile, String content) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/consult/add"))
                .addParam("craftsId", id)
                .addParam("number", number)
                .addParam("name", name)
                .addParam("mobile", mobile)
                .addParam("content", content)
                .setLoading(true)
                .build().postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        // Shows the server's message and closes. On failure the screen stays open
                        // with the form intact, so the user can submit again.
                        ToastUtils.show(mActivity, data.getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
