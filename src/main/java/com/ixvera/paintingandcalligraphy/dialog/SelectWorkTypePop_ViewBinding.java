/*
 * Binds SelectWorkTypePop's four view fields and sends clicks on tv_cancel and tv_sure to its
 * onClick, then undoes both in unbind(). The two clickable views are looked up, cast into their
 * fields and kept here so their listeners can be removed. rv_content and tv_title are only looked
 * up into fields. All of this runs inside ButterKnife.bind in the popup's constructor, so the
 * fields are ready right after that call.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class SelectWorkTypePop_ViewBinding implements Unbinder {
    private SelectWorkTypePop target;
    private View view7f090462;
    private View view7f090513;

    /**
     * Every required view must exist under the given root with the expected type, or this
     * constructor throws before the popup finishes building.
     */
    public SelectWorkTypePop_ViewBinding(final SelectWorkTypePop selectWorkTypePop, View view) {
        this.target = selectWorkTypePop;
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        selectWorkTypePop.tvCancel = Utils.castView(findRequiredView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.view7f090462 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                selectWorkTypePop.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        selectWorkTypePop.tvSure = Utils.castView(findRequiredView2, R.id.tv_sure, "field 'tvSure'", TextView.class);
        this.view7f090513 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                selectWorkTypePop.onClick(view2);
            }
        });
        // These two views take no clicks, so they are cast straight into fields and nothing is
        // kept here for unbind().
        selectWorkTypePop.rvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        selectWorkTypePop.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectWorkTypePop selectWorkTypePop = this.target;
        // Clears the four fields and removes both listeners; once target is null, a second call
        // throws IllegalStateException.
        if (selectWorkTypePop != null) {
            this.target = null;
            selectWorkTypePop.tvCancel = null;
            selectWorkTypePop.tvSure = null;
            selectWorkTypePop.rvContent = null;
            selectWorkTypePop.tvTitle = null;
            this.view7f090462.setOnClickListener(null);
            this.view7f090462 = null;
            this.view7f090513.setOnClickListener(null);
            this.view7f090513 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
