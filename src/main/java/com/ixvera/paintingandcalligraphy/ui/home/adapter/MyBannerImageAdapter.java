/*
 * Feeds a banner with a list of image addresses, one full-size, center-cropped ImageView per page.
 * Pages are built in onCreateHolder. onBindView loads the address for each position into the
 * holder's view using the context given to the constructor.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.imageload.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerImageAdapter extends BannerAdapter<String, MyBannerImageAdapter.BannerViewHolder> {

    /**
     * This context is kept from construction and used for every image load. The parent's context
     * is not used here.
     */
    public Context context;

    public MyBannerImageAdapter(Context context, List<String> datas) {
        //设置数据
        super(datas);
        this.context = context;

    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // A bare ImageView serves as the whole page, so the holder needs no layout inflation.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // position and size are not used. Only the address string picks the image.
        ImageLoader.loadNetImage(context, data, holder.imageView);
    }


    /**
     * Holds the page's ImageView so that onBindView can reach it without a lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
