/*
 * Binds RealNameActivity's view fields by resource id and attaches click listeners to the seven
 * clickable views, each forwarding to the activity's onClick. The required-view lookups throw when
 * an id is missing or has the wrong type, so the layout must contain every bound view. unbind
 * undoes both steps and can run only once.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here is how a second unbind is detected.
   */
  private RealNameActivity target;

  /**
   * The clickable views are kept apart from the activity fields so their listeners can be removed
   * in unbind after those fields are nulled.
   */
  private View rlBackView;

  private View ivAddPositiveView;

  private View ivAddOppositeView;

  private View ivAddHoldView;

  private View tvConfrimView;

  private View imgAgreeView;

  private View tvAgreeView;

  /**
   * Searches the whole window by starting from the activity's decor view.
   */
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every bound field before returning; each lookup's quoted text names the field and
   * method in the exception thrown when its view is absent.
   */
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // Clickable views follow one pattern: look up, cast into the field, keep the view, then attach
    // a debouncing listener that drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentityNumber = Utils.findRequiredViewAsType(source, R.id.et_identity_number, "field 'etIdentityNumber'", EditText.class);
    target.ivExampleFront = Utils.findRequiredViewAsType(source, R.id.iv_example_front, "field 'ivExampleFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_positive, "field 'ivAddPositive' and method 'onClick'");
    target.ivAddPositive = Utils.castView(view, R.id.iv_add_positive, "field 'ivAddPositive'", ImageView.class);
    ivAddPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddPositiveText = Utils.findRequiredViewAsType(source, R.id.tv_add_positive_text, "field 'tvAddPositiveText'", TextView.class);
    target.ivExampleOpposite = Utils.findRequiredViewAsType(source, R.id.iv_example_opposite, "field 'ivExampleOpposite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_opposite, "field 'ivAddOpposite' and method 'onClick'");
    target.ivAddOpposite = Utils.castView(view, R.id.iv_add_opposite, "field 'ivAddOpposite'", ImageView.class);
    ivAddOppositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddOppositeText = Utils.findRequiredViewAsType(source, R.id.tv_add_opposite_text, "field 'tvAddOppositeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_hold, "field 'ivAddHold' and method 'onClick'");
    target.ivAddHold = Utils.castView(view, R.id.iv_add_hold, "field 'ivAddHold'", ImageView.class);
    ivAddHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddHold = Utils.findRequiredViewAsType(source, R.id.tv_add_hold, "field 'tvAddHold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'onClick'");
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    tvConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slRealName = Utils.findRequiredViewAsType(source, R.id.sl_real_name, "field 'slRealName'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_agree, "field 'imgAgree' and method 'onClick'");
    target.imgAgree = Utils.castView(view, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    imgAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llytAgree = Utils.findRequiredViewAsType(source, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference from the activity so it holds no views after unbinding.
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.rlStatusBar = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.tvStatus = null;
    target.etName = null;
    target.etIdentityNumber = null;
    target.ivExampleFront = null;
    target.ivAddPositive = null;
    target.tvAddPositiveText = null;
    target.ivExampleOpposite = null;
    target.ivAddOpposite = null;
    target.tvAddOppositeText = null;
    target.ivAddHold = null;
    target.tvAddHold = null;
    target.tvConfrim = null;
    target.slRealName = null;
    target.imgAgree = null;
    target.tvAgree = null;
    target.llytAgree = null;
    target.tvDesc = null;

    // Detaching each listener stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivAddPositiveView.setOnClickListener(null);
    ivAddPositiveView = null;
    ivAddOppositeView.setOnClickListener(null);
    ivAddOppositeView = null;
    ivAddHoldView.setOnClickListener(null);
    ivAddHoldView = null;
    tvConfrimView.setOnClickListener(null);
    tvConfrimView = null;
    imgAgreeView.setOnClickListener(null);
    imgAgreeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
