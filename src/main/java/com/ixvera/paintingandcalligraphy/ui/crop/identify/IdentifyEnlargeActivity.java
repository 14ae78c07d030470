package com.ixvera.paintingandcalligraphy.ui.crop.identify;

import android.content.Intent;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.home.model.FilingRecordBean;

/**
 * Shows the point of the work the filing photographed at micro scale (its microShoot), so that the
 * user finds it on the work; "下一步" opens the camera (IdentifyTakePictureActivity) with the same
 * extras: "step", "optionType" and the Serializable FilingRecordBean "bean".
 */
public class IdentifyEnlargeActivity extends BaseActivity {

    private FilingRecordBean mRecordBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_identify_enlarge;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mRecordBean = (FilingRecordBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("鉴真");
        ImageLoader.loadNetImage(mActivity, mRecordBean.getData().getMicroShoot(), findViewById(R.id.img_point));
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, IdentifyTakePictureActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        });
    }
}
