/*
 * Connects SelectArtistTypePop.FindPassword's views to its fields and click handler, and later
 * undoes that. The two-argument constructor looks up four views by id into imgCalligraphy,
 * imgPainter, tvHuajia and tvShufa. It then gives four clickable views a DebouncingOnClickListener
 * that forwards each click to the dialog's onClick. The one-argument constructor uses the dialog
 * window's decor view as the root. unbind() clears the fields and detaches the listeners, and can
 * succeed only once.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class SelectArtistTypePop$FindPassword_ViewBinding implements Unbinder {
    /**
     * The dialog being bound; it becomes null in unbind(), which is how a repeated unbind() is
     * detected.
     */
    private SelectArtistTypePop.FindPassword target;
    /**
     * These four fields keep the clickable views so unbind() can remove their listeners.
     */
    private View view7f090198;
    private View view7f090259;
    private View view7f09025a;
    private View view7f090513;

    public SelectArtistTypePop$FindPassword_ViewBinding(SelectArtistTypePop.FindPassword findPassword) {
        // Looks views up under the window's decor view, so the dialog's content view must already
        // be set, as it is after setContentView in onCreate.
        this(findPassword, findPassword.getWindow().getDecorView());
    }

    public SelectArtistTypePop$FindPassword_ViewBinding(final SelectArtistTypePop.FindPassword findPassword, View view) {
        this.target = findPassword;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the field in that error message.
        findPassword.imgCalligraphy = Utils.findRequiredViewAsType(view, R.id.img_calligraphy, "field 'imgCalligraphy'", ImageView.class);
        findPassword.imgPainter = Utils.findRequiredViewAsType(view, R.id.img_painter, "field 'imgPainter'", ImageView.class);
        findPassword.tvHuajia = Utils.findRequiredViewAsType(view, R.id.tv_huajia, "field 'tvHuajia'", TextView.class);
        findPassword.tvShufa = Utils.findRequiredViewAsType(view, R.id.tv_shufa, "field 'tvShufa'", TextView.class);
        // For these four ids only the click handler is bound; none of these views is stored in a
        // field of the dialog.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_close, "method 'onClick'");
        this.view7f090198 = findRequiredView;
        // The listener passes on the view it received, so the dialog's onClick can tell the four
        // sources apart by id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPassword.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_select_calligraphy, "method 'onClick'");
        this.view7f090259 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPassword.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_select_painter, "method 'onClick'");
        this.view7f09025a = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPassword.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_sure, "method 'onClick'");
        this.view7f090513 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPassword.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        SelectArtistTypePop.FindPassword findPassword = this.target;
        // A second call finds target null and falls through to the IllegalStateException.
        if (findPassword != null) {
            this.target = null;
            findPassword.imgCalligraphy = null;
            findPassword.imgPainter = null;
            findPassword.tvHuajia = null;
            findPassword.tvShufa = null;
            // Each listener is removed before its reference is dropped, so the view no longer
            // calls into the dialog.
            this.view7f090198.setOnClickListener(null);
            this.view7f090198 = null;
            this.view7f090259.setOnClickListener(null);
            this.view7f090259 = null;
            this.view7f09025a.setOnClickListener(null);
            this.view7f09025a = null;
            this.view7f090513.setOnClickListener(null);
            this.view7f090513 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
