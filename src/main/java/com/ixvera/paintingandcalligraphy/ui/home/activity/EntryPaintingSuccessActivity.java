package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.crop.bean.WorkInfoBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkDetailBean;

/**
 * Shown once a new work has its photo ("bean": the work, "url": the photo's path): from here the
 * filing goes on to point selection on that photo.
 */
public class EntryPaintingSuccessActivity extends BaseActivity {
    private WorkDetailBean.DataBean mBean;
    private String mImageUrl;

    @Override
    protected void getIntentData(Intent intent) {
        mBean = (WorkDetailBean.DataBean) intent.getSerializableExtra("bean");
        mImageUrl = intent.getStringExtra("url");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imge_entry;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.center_title)).setText("录入成功");
        findViewById(R.id.img_add_pic).setVisibility(View.GONE);
        findViewById(R.id.tv_add_pic).setVisibility(View.GONE);
        ImageLoader.loadNetImage(mActivity, mImageUrl, (ImageView) findViewById(R.id.img_work_pic));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        TextView tvNext = findViewById(R.id.tv_upload_picture);
        tvNext.setText("开始局部图像备案");
        tvNext.setOnClickListener(v -> {
            // As ImageEntryActivity does in edit mode: the photo's path goes into the saved work
            // info, which point selection shows.
            WorkInfoBean workInfo = WorkInfoBean.getWorkInfo(mActivity);
            if (workInfo == null) {
                workInfo = new WorkInfoBean();
                workInfo.setCraftsId(mBean.getId());
            }
            workInfo.setImageUrl(mImageUrl);
            WorkInfoBean.saveWorkInfo(mActivity, workInfo);
            Goto.goSelectPoint(mActivity, mBean.getId(), "1");
        });
    }
}
