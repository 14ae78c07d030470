package com.ixvera.paintingandcalligraphy.ui.mine.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.paintingandcalligraphy.ui.mine.model.FilingDetailBean;

/**
 * The "局部图像" (argument index "1") and "微观图像" (index "2") tabs of FilingDetailsActivity: for
 * each choice of points, the reference crop and the photo taken of it.
 */
public class FilingLocalFragment extends FilingBaseFragment {

    @Override
    protected void show(FilingDetailBean.DataBean data) {
        boolean local = "1".equals(getArguments().getString("index"));
        String word = local ? "局部" : "微观";
        addImage("选点" + word + "图", local ? data.getLocalUrl() : data.getMicroUrl());
        addImage("实拍" + word + "图", local ? data.getLocalShoot() : data.getMicroShoot());
        // a first filing has a second choice of points
        String second = local ? data.getLocalShoot2() : data.getMicroShoot2();
        if (!StringUtils.isEmpty(second)) {
            addImage("二次选点" + word + "图", local ? data.getLocalUrl2() : data.getMicroUrl2());
            addImage("二次实拍" + word + "图", second);
        }
    }

    private void addImage(String caption, String path) {
        addText(caption);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        llContent.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (200 * getResources().getDisplayMetrics().density)));
        ImageLoader.loadNetImage(getContext(), path, imageView);
    }
}
