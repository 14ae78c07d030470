/*
 * ButterKnife binding for AuthCardActivity. The constructor finds each bound id under the source
 * view, casts it and stores it in the activity's field, and it fails if a view is missing. The
 * five clickable views get debouncing listeners that forward to the activity's onClick switch.
 * unbind reverses all of this, and it can only run once.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.widges.CustomSquareViewpager;

public class AuthCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private AuthCardActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View rlBackView;

  private View tvCustomerView;

  private View tvBuyView;

  private View tvVideoView;

  private View tvPictureView;

  public AuthCardActivity_ViewBinding(AuthCardActivity target) {
    // This constructor uses the window's decor view as the root, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthCardActivity_ViewBinding(final AuthCardActivity target, View source) {
    this.target = target;

    // A temporary reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is not found or the view
    // has another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, then passes the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    // viewLine is stored as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onClick'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The pager must be a CustomSquareViewpager in the layout, or the cast fails here.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", CustomSquareViewpager.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tvCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onClick'");
    target.tvPicture = Utils.castView(view, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    tvPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AuthCardActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.rlStatusBar = null;
    target.viewLine = null;
    target.tvCustomer = null;
    target.tvBuy = null;
    target.llBottom = null;
    target.mViewpager = null;
    target.tvCounts = null;
    target.tvVideo = null;
    target.tvPicture = null;
    target.tvTitle = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.webView = null;

    // Removing the listeners stops the views from calling onClick on an activity whose bindings
    // were cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvPictureView.setOnClickListener(null);
    tvPictureView = null;
  }
}
