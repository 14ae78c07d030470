/*
 * Connects ReportActivity's eleven view fields to views under a root and routes clicks on the back
 * area and the submit button to onClick. Views that are not clickable are only looked up and
 * typed. The two clickable ones are also kept in fields so that unbind can detach their listeners
 * after clearing every view field.
 */
package com.ixvera.dome.settings;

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

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Held only so that unbind can clear the back area's listener.
   */
  private View view7f0b0722;

  private View view7f0b0763;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is the search root, so any view in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup fails at bind time if the id is missing or the view has another class, so
    // the activity never gets a null or mistyped field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0b0722 = view;
    // The debouncing listener lets one click through per frame, so a double tap on submit does not
    // start two uploads.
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
    // viewLine is declared as a plain View, so it needs no typed lookup.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0b0763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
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
    target.tvSubmit = null;
    target.rvImages = null;
    target.editContent = null;

    // The anonymous listeners hold target, so they are detached here to let the activity be
    // released.
    view7f0b0722.setOnClickListener(null);
    view7f0b0722 = null;
    view7f0b0763.setOnClickListener(null);
    view7f0b0763 = null;
  }
}
