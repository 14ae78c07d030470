/*
 * Changes the pay password in three entries on one PasswordView: the current password, then the
 * new one, then the new one again. The step field decides which value each completed entry fills,
 * and tvTwo and tvThree switch drawables to show progress. When the third entry matches the
 * second, upDataPwd posts the current and new passwords. A server rejection resets everything to
 * step 1, while a network failure only clears the box. Both the back view and the system back key
 * go back one step, and at step 1 they close the screen.
 */
package com.ixvera.dome.settings;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.widget.PasswordView;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;

public class ModifyPayPwdActivity extends BaseActivity {
    @BindView(R2.id.tv_one)
    TextView tvOne;
    @BindView(R2.id.tv_two)
    TextView tvTwo;
    @BindView(R2.id.tv_three)
    TextView tvThree;
    @BindView(R2.id.tv_hint)
    TextView tvHint;
    @BindView(R2.id.et_text)
    PasswordView etText;
    /**
     * Takes only the values 1, 2 and 3: 1 expects the current password, 2 the new one and 3 the
     * confirmation.
     */
    private int step = 1;
    private String orderPwd;
    private String newPwd;
    private String pwd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd_pay;
    }


    @Override
    protected void initViewsAndEvents() {
        //修改密码输入框
        etText.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void passwordComplete() {
                // Each completed entry is saved before the box is cleared, so the same view can
                // take the next entry. The hint then changes and the next step is selected.
                if (step == 1) {
                    orderPwd = etText.getPassword();
                    etText.clearPassword();
                    tvTwo.setBackgroundResource(R.drawable.shape_one_select);
                    tvHint.setText("请设置新支付密码");
                    step = 2;
                } else if (step == 2) {
                    newPwd = etText.getPassword();
                    etText.clearPassword();
                    tvThree.setBackgroundResource(R.drawable.shape_one_select);
                    tvHint.setText("请再次输入新支付密码");
                    step = 3;
                } else if (step == 3) {
                    pwd = etText.getPassword();
                    // On a mismatch step stays at 3, so the next completed entry is checked
                    // against newPwd again.
                    if (!newPwd.equals(pwd)) {
                        toast("两次密码不一致");
                    } else {
                        upDataPwd();
                    }
                }
            }

            @Override
            public void passwordClear() {

            }

            @Override
            public void keyEnterPress(String password, boolean isSubmit) {

            }
        });

    }

    private void upDataPwd() {
        // Sends orderPwd as pay_password and newPwd as new_pay_password. pwd is not sent because
        // it has just been checked to equal newPwd.
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5f69dfd20a8c5"))
                .addParam("pay_password", orderPwd)
                .addParam("new_pay_password", newPwd)
                .addParam("type",1)
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                if (data.isSucc()){
                    toast("修改成功");
                    finish();
                }else {
                    // After a rejection the three stored passwords, both indicators and the hint
                    // are reset, so the user starts again by proving the current password.
                    toast(data.msg);
                    etText.clearPassword();
                    tvHint.setText("请输入支付密码 以验证身份");
                    tvTwo.setBackgroundResource(R.drawable.shape_one_deft);
                    tvThree.setBackgroundResource(R.drawable.shape_one_deft);
                    pwd = "";
                    newPwd = "";
                    orderPwd = "";
                    step = 1;
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // Step and stored passwords are kept, so at step 3 the next matching entry sends
                // the same request again.
                toast(msg);
                etText.clearPassword();
            }
        });
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        backPressed();
    }

    /**
     * Goes through the same step logic, so the system back key moves back one entry instead of
     * always closing.
     */
    @Override
    public void onBackPressed() {
        backPressed();
    }


    /**
     * Going back does not clear orderPwd or newPwd. They are overwritten when the user moves
     * forward through those steps again.
     */
    private void backPressed() {
        if (step == 1) {
            finish();
        } else if (step == 2) {
            tvTwo.setBackgroundResource(R.drawable.shape_one_deft);
            tvHint.setText("请输入支付密码 以验证身份");
            etText.clearPassword();
            step = 1;
        } else if (step == 3) {
            tvThree.setBackgroundResource(R.drawable.shape_one_deft);
            tvHint.setText("请设置新支付密码");
            etText.clearPassword();
            step = 2;
        }
    }
}
