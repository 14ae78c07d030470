/*
 * Full-screen display of an artist's complete introduction text, which the caller passes in as the
 * "desc" extra.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;

public class ArtistDescActivity extends BaseActivity {

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private String desc;

    @Override
    protected void getIntentData(Intent intent) {
        // getStringExtra returns null when the extra is missing, and the screen then shows an
        // empty text view.
        desc = intent.getStringExtra("desc");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("更多简介");
        // The text is shown as it was received, with no truncation, unlike the shortened preview
        // on the artist home screen.
        tvDesc.setText(desc);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_aritst_desc;
    }
}
