/*
 * Form screen for creating a shipping address. The user picks province, city and district from a
 * bottom popup filled with area data read through Util.getJson, types name, phone and street
 * details, and toggles a default flag. Saving checks the fields in a fixed order and stops at the
 * first failure with a toast, then hands the values to AddressListPresenter. When the presenter
 * reports success through addSuccess, the screen posts event code 105 on EventBus so the address
 * list can refresh, and then closes.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.address;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.dialog.AreaPop;
import com.ixvera.paintingandcalligraphy.dialog.model.AddressListModel;
import com.ixvera.paintingandcalligraphy.ui.mine.model.AddAddressParmsBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.AddressListBean;
import com.ixvera.paintingandcalligraphy.ui.mine.presenter.AddressListPresenter;
import com.ixvera.paintingandcalligraphy.util.Util;
import com.ixvera.paintingandcalligraphy.util.Utils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity implements AddressListPresenter.AddressListView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.img_setting_default)
    ImageView img_setting_default;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_address_location)
    TextView tv_address_location;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_details)
    EditText et_details;

    @BindView(R.id.ly_location)
    LinearLayout ly_location;
    /**
     * Sent as the last argument of addAddress; nothing here changes it from the empty string.
     */
    private String label = "";
    private String mAreapId;
    private String mAreacId;
    private String mAreaxId;
    private  String mAreap;
    private  String mAreac;
    private String mAreax;
    private AddAddressParmsBean addAddressParmsBean = new AddAddressParmsBean();


    private AreaPop areaPop;
    private List<MultiItemEntity> tagList = new ArrayList<>();
    private AddressListPresenter addressListPresenter;
    /**
     * Holds "0" or "1". This is the value actually passed to addAddress, and the same value is
     * mirrored into addAddressParmsBean.
     */
    private String if_default = "0";
    @Override
    protected void initViewsAndEvents() {
        addressListPresenter = new AddressListPresenter(AddAddressActivity.this, this);
        center_title.setText("添加地址");
        // If the parsed list is empty, the method returns before areaPop is created. Otherwise the
        // popup is built once and its callback fills the area fields.
        mAddressList = JSONUtils.jsonString2Beans(Util.getJson(mActivity), AddressListModel.class);
        if (Util.isEmpty(mAddressList)) return;
        if (areaPop == null) {
            (areaPop = new AreaPop(mActivity, mAddressList, new AreaPop.OnSelectListener() {
                @Override
                public void onSelect(
                        String provinceId, String cityId, String districtId,
                        String province, String city, String district) {
                    // Stores the ids and names from the popup. The location text shows the three
                    // names joined with no separator, so P, C and D show as "PCD".
                    mAreapId=provinceId;
                    mAreacId=cityId;
                    mAreaxId=districtId;
                    mAreap=province;
                    mAreac=city;
                    mAreax=district;
                    tv_address_location.setText(mAreap+mAreac+mAreax);
                }
            })).setPopupGravity(Gravity.BOTTOM);
            areaPop.setAdjustInputMethod(true);
        }
    }

    /**
     * Holds an empty list from construction until initViewsAndEvents replaces it with the parsed
     * list.
     */
    private List<AddressListModel> mAddressList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_addaddress;
    }

    @OnClick({R.id.rl_back, R.id.img_setting_default, R.id.tv_add, R.id.ly_location})
    public void setclick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_setting_default://设为默认
                // Each tap flips between "0" and "1" and swaps the icon to match.
                if(if_default.equals("0")){
                    addAddressParmsBean.setIs_default("1");
                    if_default = "1";
                    img_setting_default.setBackgroundResource(R.mipmap.img_default_yes);

                }else {
                    addAddressParmsBean.setIs_default("0");
                    if_default = "0";
                    img_setting_default.setBackgroundResource(R.mipmap.img_default_no);

                }
                break;

            case R.id.ly_location://所在地区
                // Hides the keyboard first so the bottom popup is not shown over an open soft
                // input.
                KeyboardUtils.hideSoftInput(ly_location);
                areaPop.showPopupWindow();
                break;
            case R.id.tv_add://保存地址

                // Checks run in this order: name, phone present, phone format, province chosen,
                // details. The first check that fails shows its toast and returns without sending
                // a request.
                if (Utils.isEmpty(et_name.getText().toString())){
                    ToastUtils.show(this,"请输入收货人姓名");
                    return;
                }
                if (Utils.isEmpty(et_phone.getText().toString())){
                    ToastUtils.show(this,"请输入联系电话");
                    return;
                }
                // RegexUtils.isMobileSimple applies a simple mobile-number pattern, so a number
                // typed with spaces fails here.
                if (!RegexUtils.isMobileSimple(et_phone.getText().toString())){
                    ToastUtils.show(this,"请输入正确的手机号");
                    return;
                }
                // Only the province name is checked; city and district come from the same popup
                // selection.
                if (Utils.isEmpty(mAreap)){
                    ToastUtils.show(this,"请选择所在省市");
                    return;
                }
                if (Utils.isEmpty(et_details.getText().toString())){
                    ToastUtils.show(this,"请输入详细地址");
                    return;
                }

                // Arguments are passed in this order: city, province, district, default flag,
                // name, details, phone, an empty string, then label.
                addressListPresenter.addAddress(mAreac,mAreap,mAreax,if_default,
                        et_name.getText().toString(),
                        et_details.getText().toString(),
                        et_phone.getText().toString(),
                        "",
                        label);
                break;
        }
    }

    @Override
    public void addSuccess() {
        ToastUtils.show(this, "添加成功");
        // Code 105 is one of the codes AddressListActivity.cancel answers with an auto-refresh.
        EventBus.getDefault().post(new GeneralMessageEvent(105));
        finish();
    }

    @Override
    public void addressList(List<AddressListBean.DataDTO.RecordsDTO> recordsDTOList) {
    }
}
