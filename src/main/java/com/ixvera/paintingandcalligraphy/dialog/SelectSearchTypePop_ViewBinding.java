/*
 * Binds SelectSearchTypePop's tvArtist and tvWork fields and sends their clicks to its onClick,
 * then reverses both in unbind(). Each view is looked up once, cast into its field and also kept
 * here so its listener can be removed later. The root view comes from the popup's constructor,
 * which passes its content view to ButterKnife.bind. unbind() can succeed only once; a second call
 * throws.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class SelectSearchTypePop_ViewBinding implements Unbinder {
    private SelectSearchTypePop target;
    private View view7f09044d;
    private View view7f090531;

    public SelectSearchTypePop_ViewBinding(final SelectSearchTypePop selectSearchTypePop, View view) {
        this.target = selectSearchTypePop;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // TextView; the string names both the field and the method for those messages.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_artist, "field 'tvArtist' and method 'onClick'");
        selectSearchTypePop.tvArtist = Utils.castView(findRequiredView, R.id.tv_artist, "field 'tvArtist'", TextView.class);
        this.view7f09044d = findRequiredView;
        // The listener forwards the tapped view, which the popup's onClick identifies by its id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                selectSearchTypePop.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_work, "field 'tvWork' and method 'onClick'");
        selectSearchTypePop.tvWork = Utils.castView(findRequiredView2, R.id.tv_work, "field 'tvWork'", TextView.class);
        this.view7f090531 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                selectSearchTypePop.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        SelectSearchTypePop selectSearchTypePop = this.target;
        // target is cleared first, so a repeated unbind() reaches the IllegalStateException
        // instead of touching the popup again.
        if (selectSearchTypePop != null) {
            this.target = null;
            selectSearchTypePop.tvArtist = null;
            selectSearchTypePop.tvWork = null;
            this.view7f09044d.setOnClickListener(null);
            this.view7f09044d = null;
            this.view7f090531.setOnClickListener(null);
            this.view7f090531 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
