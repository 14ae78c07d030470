/*
 * Wires the views of the MoreInfoPop.FindPassword dialog to its fields by id and sends taps on the
 * close image to the dialog's onClick. The one-argument constructor searches under the dialog
 * window's decor view. unbind clears the fields and the close listener, and a second call throws.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class MoreInfoPop$FindPassword_ViewBinding implements Unbinder {
  private MoreInfoPop.FindPassword target;

  private View imgCloseView;

  /**
   * The decor view holds the bound views only after the dialog's content view is set, so binding
   * must follow setContentView, as FindPassword.onCreate does.
   */
  public MoreInfoPop$FindPassword_ViewBinding(MoreInfoPop.FindPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreInfoPop$FindPassword_ViewBinding(final MoreInfoPop.FindPassword target,
      View source) {
    this.target = target;

    View view;
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // The close image is stored both as a field and as imgCloseView, so unbind can still reach it
    // to remove its listener after the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // Repeated taps are debounced before reaching target.onClick, whose id switch dismisses the
    // dialog for img_close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreInfoPop.FindPassword target = this.target;
    // Nulling target first makes unbind one-shot: a second call finds null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamePhone = null;
    target.tvAddressDetail = null;
    target.tvPayType = null;
    target.tvPayMoney = null;
    target.tvPayTime = null;
    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
