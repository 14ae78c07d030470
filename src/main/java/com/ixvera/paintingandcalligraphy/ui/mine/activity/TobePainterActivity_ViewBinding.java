/*
 * Binds the activity's views to its fields through ButterKnife and routes clicks on seven of them
 * to the activity's onClick. The constructor looks up each view by id and fails with the quoted
 * field description when a required view is missing or has the wrong type. It keeps each clickable
 * view in its own field so that unbind can later detach its listener. unbind clears the target's
 * fields and these listeners, and may run only once.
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

public class TobePainterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private TobePainterActivity target;

  /**
   * Each View field of this kind keeps one clickable view, so unbind can still remove its listener
   * after the target's own fields are cleared.
   */
  private View view7f09035e;

  private View view7f09044e;

  private View view7f0901c8;

  private View view7f090190;

  private View view7f0901d6;

  private View view7f090447;

  private View view7f09046f;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set, or
   * the required lookups fail.
   */
  public TobePainterActivity_ViewBinding(TobePainterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source, so all bound ids must exist in that tree.
   */
  public TobePainterActivity_ViewBinding(final TobePainterActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Looked up as a plain View first, so one reference serves both the cast into the target field
    // and the listener field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f09035e = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the view to onClick, whose
    // switch on the view's id picks the action.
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
    // viewLine is declared as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_artist_type, "field 'tvArtistType' and method 'onClick'");
    target.tvArtistType = Utils.castView(view, R.id.tv_artist_type, "field 'tvArtistType'", TextView.class);
    view7f09044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCertificateName = Utils.findRequiredViewAsType(source, R.id.et_certificate_name, "field 'etCertificateName'", EditText.class);
    target.etCertificateNo = Utils.findRequiredViewAsType(source, R.id.et_certificate_no, "field 'etCertificateNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_example_front, "field 'ivExampleFront' and method 'onClick'");
    target.ivExampleFront = Utils.castView(view, R.id.iv_example_front, "field 'ivExampleFront'", ImageView.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_positive, "field 'ivAddPositive' and method 'onClick'");
    target.ivAddPositive = Utils.castView(view, R.id.iv_add_positive, "field 'ivAddPositive'", ImageView.class);
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddPositiveText = Utils.findRequiredViewAsType(source, R.id.tv_add_positive_text, "field 'tvAddPositiveText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_agree, "field 'imgAgree' and method 'onClick'");
    target.imgAgree = Utils.castView(view, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'onClick'");
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.slRealName = Utils.findRequiredViewAsType(source, R.id.sl_real_name, "field 'slRealName'", NestedScrollView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.llArtistType = Utils.findRequiredViewAsType(source, R.id.ll_artist_type, "field 'llArtistType'", LinearLayout.class);
    target.llytAgree = Utils.findRequiredViewAsType(source, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the target's fields can still be cleared
    // once this binding drops its reference.
    TobePainterActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvArtistType = null;
    target.etCertificateName = null;
    target.etCertificateNo = null;
    target.ivExampleFront = null;
    target.ivAddPositive = null;
    target.tvAddPositiveText = null;
    target.imgAgree = null;
    target.tvAgree = null;
    target.tvConfrim = null;
    target.tvDesc = null;
    target.slRealName = null;
    target.tvLabel = null;
    target.llArtistType = null;
    target.llytAgree = null;

    // Listeners are removed through the kept views, which the target's nulled fields no longer
    // reach, so these views stop calling into the activity.
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f09044e.setOnClickListener(null);
    view7f09044e = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
  }
}
