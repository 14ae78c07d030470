/*
 * Presents a purchase popup for a card whose type is "1" or some other value. It shows price,
 * stock, quantity, a cover image and a delivery address, and reports confirmation through
 * OpenVipListener. The outer class keeps the data and the current FindPassword dialog. show must
 * run before updateAddress, dismissPop, setAddressData or getNum, since each of these dereferences
 * that dialog. The address comes from the AddressDefaultBean passed in, or later from an
 * AddressDefaultBean or an Intent with address extras, and confirmation is refused while the
 * no-address block is visible.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ArithUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.mine.model.AddressDefaultBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MemberInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class OpenVipPop {

    private Context context;
    /**
     * The constructor overwrites this default. Any value not equal to "1" takes the second-card
     * branch in onCreate.
     */
    private String type = "1";//1-会员卡2-鉴真卡
    /**
     * Null until show creates it. Each show builds a new dialog and replaces this reference.
     */
    private FindPassword findpw;
    private MemberInfoBean.DataBean bean;
    private OpenVipListener listener;
    private AddressDefaultBean.DataBean addressBean;

    /**
     * @param context
     * @param type    1-会员卡2-鉴真卡
     */
    public OpenVipPop(Context context, String type, MemberInfoBean.DataBean bean, AddressDefaultBean.DataBean addressBean, OpenVipListener listener) {
        this.context = context;
        this.type = type;
        this.bean = bean;
        this.addressBean = addressBean;
        this.listener = listener;
    }

    /**
     * The field is stored before findpw.updateAddress runs, because that method reads the outer
     * addressBean. A null bean leaves the previously shown address on screen.
     */
    public void updateAddress(AddressDefaultBean.DataBean addressBean) {
        this.addressBean = addressBean;
        if (addressBean != null) {
            findpw.updateAddress();
        }
    }

    public void show(int gravity) {
        try {
            // Nothing happens while the activity is finishing. Exceptions, including a
            // non-Activity context, are swallowed, so the dialog may not appear.
            if (!((Activity) context).isFinishing() && !TextUtils.isEmpty(context + "")) {
                findpw = new FindPassword((Context) context);
                findpw.getWindow().setGravity(gravity);

                findpw.show();
                //获取window的LayoutParams
                WindowManager.LayoutParams attributes = findpw.getWindow().getAttributes();
                //获取屏幕宽
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                //保证再不同分辨率机型宽度相同
                attributes.width = (int) (dm.widthPixels * 1.0);
                //设置dialogk宽度
                findpw.getWindow().setAttributes(attributes);
            }
        } catch (Exception e) {
        }
    }

    public void dismissPop() {
        findpw.dismiss();
    }

    /**
     * The Intent must carry province, city, district, address, name and phone extras. This does
     * not change the outer addressBean.
     */
    public void setAddressData(Intent data) {
        findpw.setAddress(data);
    }

    /**
     * Returns the quantity as displayed text, for example "3"; callers must parse it themselves.
     */
    public String getNum() {
        return findpw.getNum();
    }

    /**
     * Non-static inner class: it reads bean, type, addressBean, context and listener from the
     * enclosing OpenVipPop.
     */
    class FindPassword extends AlertDialog implements View.OnClickListener {

        @BindView(R.id.img_close)
        ImageView imgClose;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_in_stock)
        TextView tvInStock;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_member_type)
        LinearLayout llMemberType;
        @BindView(R.id.img_reduce)
        ImageView imgReduce;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.ll_card_type)
        LinearLayout llCardType;
        @BindView(R.id.img_shop_logo)
        ImageView imgShopLogo;
        @BindView(R.id.tv_address_nickname)
        TextView tvAddressNickname;
        @BindView(R.id.tv_address_detail)
        TextView tvAddressDetail;
        @BindView(R.id.ly_addressInfo)
        LinearLayout lyAddressInfo;
        @BindView(R.id.lyNoAddress)
        LinearLayout lyNoAddress;
        @BindView(R.id.lyAddress)
        LinearLayout lyAddress;
        @BindView(R.id.tv_sure)
        TextView tvSure;
        @BindView(R.id.img_cover)
        RoundedImageView imgCover;

        public FindPassword(Context paramContext) {
            super(paramContext, R.style.Theme_dialog);
        }

        protected void onCreate(Bundle paramBundle) {
            super.onCreate(paramBundle);
            setContentView(R.layout.pop_open_vip);
            ButterKnife.bind(this);

            ArithUtils.formatPriceTextSize(bean.getPrice(), 20, tvPrice);
            tvInStock.setText("库存：" + bean.getStock());
            // Type "1" shows the member row with the effective period and the full image URL.
            // Other types show the card row instead.
            if ("1".equals(type)) {
                llMemberType.setVisibility(View.VISIBLE);
                llCardType.setVisibility(View.GONE);
                tvTime.setText(bean.getEffective());
                ImageLoader.loadNetImage(getContext(), bean.getImageUrl(), R.mipmap.ic_member_card, imgCover);
            } else {
                llCardType.setVisibility(View.VISIBLE);
                llMemberType.setVisibility(View.GONE);
                // Only the first comma-separated entry is loaded: "a.jpg,b.jpg" loads a.jpg with
                // the card placeholder.
                if (bean.getImageUrl().contains(",")) {
                    String[] split = bean.getImageUrl().split(",");
                    ImageLoader.loadNetImage(getContext(), split[0], R.mipmap.ic_jianzhen_card, imgCover);
                } else {
                    ImageLoader.loadNetImage(getContext(), bean.getImageUrl(), R.mipmap.ic_jianzhen_card, imgCover);
                }
            }

            // The initial visibility set here matters later: tv_sure treats a visible lyNoAddress
            // as "no address chosen".
            if (addressBean != null) {
                tvAddressNickname.setText(addressBean.getReciverName() +
                        "   " + addressBean.getReciverPhone());
                tvAddressDetail.setText(addressBean.getAreap() +
                        addressBean.getAreac() +
                        addressBean.getAreax() +
                        addressBean.getDetailedAddress());
                lyNoAddress.setVisibility(View.GONE);
                lyAddressInfo.setVisibility(View.VISIBLE);
            } else {
                lyNoAddress.setVisibility(View.VISIBLE);
                lyAddressInfo.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.img_close, R.id.img_reduce, R.id.img_add, R.id.lyAddress, R.id.tv_sure, R.id.img_cover})
        public void onClick(View view) {
            switch (view.getId()) {
                // Uses the same first-entry rule as onCreate, but prefixes ImageLoader.url and
                // opens a one-item list at index 0.
                case R.id.img_cover:
                    ArrayList<String> list = new ArrayList<>();
                    if (bean.getImageUrl().contains(",")) {
                        String[] split = bean.getImageUrl().split(",");
                        list.add(ImageLoader.url + split[0]);
                    } else {
                        list.add(ImageLoader.url + bean.getImageUrl());
                    }
                    Goto.goEnlargePhoto(getContext(), 0, list);
                    break;
                case R.id.img_close:
                    dismiss();
                    break;
                case R.id.img_reduce:
                    // The quantity lives only in tvNum's text and is parsed on every tap, so that
                    // text must be numeric. At 1 the tap shows a toast and stops; otherwise 3
                    // becomes 2.
                    int numReduce = Integer.parseInt(tvNum.getText().toString());
                    if (numReduce == 1) {
                        ToastUtils.show(context, "最少购买1张");
                        return;
                    }
                    tvNum.setText((--numReduce) + "");
                    break;
                case R.id.img_add:
                    int numAdd = Integer.parseInt(tvNum.getText().toString());
                    int stock = bean.getStock();
                    // An increment is allowed only while stock covers the new count: with stock 5,
                    // a count of 4 becomes 5, but a count of 5 shows the out-of-stock toast.
                    if (stock < (numAdd + 1)) {
                        ToastUtils.show(getContext(), "库存不足");
                        return;
                    }
                    tvNum.setText((++numAdd) + "");
                    break;
                case R.id.tv_sure:
                    // Confirmation needs a shown address. The listener must be non-null and is
                    // called with type before the dialog dismisses; the quantity is read
                    // separately through getNum.
                    if (lyNoAddress.getVisibility() == View.VISIBLE) {
                        ToastUtils.show(context, "请选择地址");
                        return;
                    }
                    listener.sure(type);
                    dismiss();
                    break;
                case R.id.lyAddress:
                    // Opens the address list in "chose" mode without dismissing, so the open
                    // dialog can receive the address later through setAddressData or
                    // updateAddress.
                    Goto.goAddressListActivity(context, "chose");
                    break;
                default:
                    break;
            }
        }

        public void setAddress(Intent data) {
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String district = data.getStringExtra("district");
            String address = data.getStringExtra("address");
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            data.getStringExtra("sex");
            // A missing extra shows up as the text "null", because the values are concatenated
            // unchecked.
            tvAddressNickname.setText(name + "   " + phone);
            // The parts are joined with no separators, for example province + city + district +
            // street in one string.
            tvAddressDetail.setText(province + city + district + address);
            lyNoAddress.setVisibility(View.GONE);
            lyAddressInfo.setVisibility(View.VISIBLE);
        }

        public String getNum() {
            return tvNum.getText().toString();
        }

        /**
         * Relies on the outer updateAddress having stored a non-null addressBean first. It uses
         * the same formatting and visibility switch as onCreate.
         */
        public void updateAddress() {
            tvAddressNickname.setText(addressBean.getReciverName() +
                    "   " + addressBean.getReciverPhone());
            tvAddressDetail.setText(addressBean.getAreap() +
                    addressBean.getAreac() +
                    addressBean.getAreax() +
                    addressBean.getDetailedAddress());
            lyNoAddress.setVisibility(View.GONE);
            lyAddressInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the user confirms, with the popup's type string, before the dialog dismisses.
     */
    public interface OpenVipListener {
        /**
         * @param type 1-会员卡2-鉴真卡
         */
        void sure(String type);
    }
}
