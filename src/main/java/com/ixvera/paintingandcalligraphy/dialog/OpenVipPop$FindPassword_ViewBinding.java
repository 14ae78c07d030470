/*
 * Binds the views of OpenVipPop.FindPassword to its fields by id and forwards taps on six of them
 * (close, reduce, add, address row, confirm and cover) to the dialog's single onClick, which
 * branches on the view id. Each clickable view is also held in a private field of this binder, so
 * unbind can remove its listener. unbind nulls every field and listener and may run only once.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OpenVipPop$FindPassword_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were already cleared.
   */
  private OpenVipPop.FindPassword target;

  /**
   * This field and the five below hold the same view objects as the target's clickable fields.
   * Keeping them here lets unbind detach the listeners after the target's fields are nulled.
   */
  private View imgCloseView;

  private View imgReduceView;

  private View imgAddView;

  private View lyAddressView;

  private View tvSureView;

  private View imgCoverView;

  public OpenVipPop$FindPassword_ViewBinding(OpenVipPop.FindPassword target) {
    // Views are found under the decor view, which contains them only after onCreate has called
    // setContentView with pop_open_vip.
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipPop$FindPassword_ViewBinding(final OpenVipPop.FindPassword target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout or has a different view type, binding fails with an
    // exception whose message uses the quoted field description.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvInStock = Utils.findRequiredViewAsType(source, R.id.tv_in_stock, "field 'tvInStock'", TextView.class);
    // The close image is found once, cast into the field, stored for unbind and given the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llMemberType = Utils.findRequiredViewAsType(source, R.id.ll_member_type, "field 'llMemberType'", LinearLayout.class);
    // The reduce and add images feed the quantity logic in onClick, which parses and rewrites
    // tvNum.
    view = Utils.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'onClick'");
    target.imgReduce = Utils.castView(view, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    imgReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCardType = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvAddressNickname = Utils.findRequiredViewAsType(source, R.id.tv_address_nickname, "field 'tvAddressNickname'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    // lyAddressInfo and lyNoAddress are bound only so their visibility can be toggled. The
    // clickable element is the enclosing lyAddress row.
    target.lyAddressInfo = Utils.findRequiredViewAsType(source, R.id.ly_addressInfo, "field 'lyAddressInfo'", LinearLayout.class);
    target.lyNoAddress = Utils.findRequiredViewAsType(source, R.id.lyNoAddress, "field 'lyNoAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyAddress, "field 'lyAddress' and method 'onClick'");
    target.lyAddress = Utils.castView(view, R.id.lyAddress, "field 'lyAddress'", LinearLayout.class);
    lyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm text view uses the same onClick. There, the visibility of lyNoAddress decides
    // whether confirmation goes through.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cover is cast to RoundedImageView, so the layout's img_cover must be of that type.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClick'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", RoundedImageView.class);
    imgCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipPop.FindPassword target = this.target;
    // One-shot guard: after the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvInStock = null;
    target.imgClose = null;
    target.tvTime = null;
    target.llMemberType = null;
    target.imgReduce = null;
    target.tvNum = null;
    target.imgAdd = null;
    target.llCardType = null;
    target.imgShopLogo = null;
    target.tvAddressNickname = null;
    target.tvAddressDetail = null;
    target.lyAddressInfo = null;
    target.lyNoAddress = null;
    target.lyAddress = null;
    target.tvSure = null;
    target.imgCover = null;

    // The listeners are cleared through this binder's own view references, because the target's
    // fields were nulled just above.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgReduceView.setOnClickListener(null);
    imgReduceView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    lyAddressView.setOnClickListener(null);
    lyAddressView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
  }
}
