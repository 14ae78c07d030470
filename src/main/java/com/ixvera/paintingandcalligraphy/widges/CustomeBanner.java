/*
 * Subclasses the library's Banner and passes each constructor's arguments to it unchanged, adding
 * no behaviour; T is the item type and BA the adapter that binds those items.
 */
package com.ixvera.paintingandcalligraphy.widges;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

/**
 * The banner at the top of the home page.
 */
public class CustomeBanner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T, BA> {

    /**
     * For creation from code, without layout attributes.
     */
    public CustomeBanner(Context context) {
        super(context);
    }

    public CustomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
