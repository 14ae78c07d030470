/*
 * Binds SelectArtistActivity's fields to the views found under a root view. Its back image and
 * confirm text are wired to the activity's onClick through debouncing listeners. Those two
 * clickable views are also held here, so unbind can remove their listeners after clearing the
 * activity's fields. unbind may run only once.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectArtistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees this and throws.
   */
  private SelectArtistActivity target;

  private View imgBackView;

  private View rightTitleView;

  public SelectArtistActivity_ViewBinding(SelectArtistActivity target) {
    // Searches the activity's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectArtistActivity_ViewBinding(final SelectArtistActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and then cast, so the same reference can take the click listener
    // and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Both clickable views call the same onClick, which switches on the view id; the debouncing
    // wrapper drops a rapid second click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers are found and type-checked in one call; a missing or mistyped view
    // throws with the field named in the message.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectArtistActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise clear fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.rightTitle = null;
    target.edtSearch = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyReloadBtn = null;
    target.emptyLayout = null;
    target.rvContent = null;
    target.sml = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // anonymous listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
