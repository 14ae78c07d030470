/*
 * Shows one platform message: it takes the message id from the launching intent, requests that
 * message from the server and fills the title, time and content views from the reply. The request
 * starts from initViewsAndEvents and answers asynchronously. Until it succeeds, the three text
 * views keep their layout contents, and a failed request leaves them as they are.
 */
package com.ixvera.paintingandcalligraphy.ui.message;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.message.bean.PlatformMessageDetailBean;

public class MessageDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * getStringExtra returns null when the intent has no "id" extra, so whenever getIntentData
     * runs, it replaces this empty string.
     */
    private String mId="";
    @Override
    protected void getIntentData(Intent data) {
        this.mId=data.getStringExtra("id");
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("详情");
        getMessageDetail();

    }

    private void getMessageDetail() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/message/queryById"))
                .addParam("id", mId)
                .build().getAsync(new ICallback<PlatformMessageDetailBean>() {
            @Override
            public void onSuccess(PlatformMessageDetailBean data) {
                // All three values come from the one nested object returned by getData().
                tv_title.setText(data.getData().getTitle());
                tv_time.setText(data.getData().getCreateTime());
                tv_content.setText(data.getData().getContent());

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

}
