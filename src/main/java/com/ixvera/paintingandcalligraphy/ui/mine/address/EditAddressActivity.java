/*
 * Edits an existing delivery address that arrives in the intent as a serialized record under
 * "data". initViewsAndEvents copies the record into the form, then builds a province/city/district
 * popup from area data parsed from local JSON; picking in the popup overwrites the region fields.
 * setclick toggles the default flag, opens the popup, or checks the form and passes it to
 * AddressListPresenter.editAddress. When the presenter reports success through editSuccess, the
 * screen shows a toast, posts an EventBus event with code 106 and finishes. initViewsAndEvents
 * reads addressListBean directly, so the record must already be loaded from the intent.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.address;

import android.content.Intent;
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
import com.ixvera.paintingandcalligraphy.ui.mine.model.AddressListBean;
import com.ixvera.paintingandcalligraphy.ui.mine.presenter.AddressListPresenter;
import com.ixvera.paintingandcalligraphy.util.Util;
import com.ixvera.paintingandcalligraphy.util.Utils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends BaseActivity implements AddressListPresenter.AddressListView {

	@BindView(R.id.rl_back)
	RelativeLayout rl_back;
	@BindView(R.id.center_title)
	TextView center_title;
	@BindView(R.id.img_setting_default)
	ImageView img_setting_default;
	@BindView(R.id.tv_add)
	TextView tv_add;

	@BindView(R.id.ly_location)
	LinearLayout ly_location;
	@BindView(R.id.tv_address_location)
	TextView tv_address_location;
	@BindView(R.id.et_name)
	EditText et_name;
	@BindView(R.id.et_phone)
	EditText et_phone;
	@BindView(R.id.et_details)
	EditText et_details;

	/**
	 * Starts as an empty list and is replaced by the parsed area tree in initViewsAndEvents. The
	 * tree is the popup's only data source.
	 */
	private List<AddressListModel> mAddressList = new ArrayList<>();
	private AreaPop areaPop;
	/**
	 * The region ids are set only by a popup selection, so they stay null while the record's
	 * original region is kept.
	 */
	private String mAreapId, mAreacId, mAreaxId;
	private String mAreap, mAreac, mAreax;
	private AddressListPresenter addressListPresenter;
	/**
	 * if_default is always "0" or "1", and each tap on img_setting_default flips it. label is
	 * copied from the record and sent back unchanged.
	 */
	private String label = "", if_default = "0";
	/**
	 * The record being edited. Its id identifies the address in the editAddress call.
	 */
	private AddressListBean.DataDTO.RecordsDTO addressListBean;

	@Override
	protected void getIntentData(Intent intent) {
		addressListBean = (AddressListBean.DataDTO.RecordsDTO) intent.getSerializableExtra("data");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_editaddress;
	}

	@Override
	protected void initViewsAndEvents() {
		addressListPresenter = new AddressListPresenter(this, this);
		center_title.setText("添加地址");
		// The region names are taken from the record, so the province check in setclick passes
		// without a new popup selection.
		label = addressListBean.getLabel();
		mAreap = addressListBean.getAreap();
		mAreac = addressListBean.getAreac();
		mAreax = addressListBean.getAreax();
		tv_address_location.setText(mAreap + mAreac + mAreax);
		et_name.setText(addressListBean.getReciverName());
		et_phone.setText(addressListBean.getReciverPhone());
		// A flag equal to "0" means the address is not the default; any other non-null value means
		// it is the default.
		if (addressListBean.getDefaultFlag().equals("0")) {
			if_default = "0";
			img_setting_default.setBackgroundResource(R.mipmap.img_default_no);
		} else {
			if_default = "1";
			img_setting_default.setBackgroundResource(R.mipmap.img_default_yes);
		}
		et_details.setText(addressListBean.getDetailedAddress());

		// If the parsed area list is empty, the method returns here and areaPop is never created.
		mAddressList = JSONUtils.jsonString2Beans(Util.getJson(mActivity), AddressListModel.class);
		if (Util.isEmpty(mAddressList)) {
			return;
		}
		// The popup is built only once. Each selection overwrites all three ids and all three
		// names, then redraws the joined region text.
		if (areaPop == null) {
			areaPop = new AreaPop(mActivity, mAddressList, new AreaPop.OnSelectListener() {

				@Override
				public void onSelect(String p, String c, String a, String pName,  String cName, String aName) {
					mAreapId = p;
					mAreacId = c;
					mAreaxId = a;
					mAreap = pName;
					mAreac = cName;
					mAreax = aName;
					tv_address_location.setText(mAreap + mAreac + mAreax);
				}
			});
			areaPop.setPopupGravity(Gravity.BOTTOM);
			// The popup opens from the bottom and adjusts itself for the soft keyboard.
			areaPop.setAdjustInputMethod(true);
		}
	}

	@OnClick({R.id.rl_back, R.id.tv_add, R.id.ly_location, R.id.img_setting_default})
	public void setclick(View view) {
		switch (view.getId()) {
			case R.id.img_setting_default:
				// This toggle changes only the local flag and its icon. Nothing is saved until
				// tv_add is tapped.
				if (if_default.equals("0")) {
					if_default = "1";
					img_setting_default.setBackgroundResource(R.mipmap.img_default_yes);
				} else {
					if_default = "0";
					img_setting_default.setBackgroundResource(R.mipmap.img_default_no);
				}
				break;
			case R.id.rl_back:
				finish();
				break;
			case R.id.tv_add:
				// The checks run in order, and the first failure shows a toast and returns without
				// submitting. For example, a filled name with phone "123" fails the mobile-number
				// check.
				if (Utils.isEmpty(et_name.getText().toString())) {
					ToastUtils.show(this, "请输入收货人姓名");
					return;
				} else if (Utils.isEmpty(et_phone.getText().toString())) {
					ToastUtils.show(this, "请输入联系电话");
					return;
				} else if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
					ToastUtils.show(this, "请输入正确的手机号");
					return;
				} else if (Utils.isEmpty(mAreap)) {
					ToastUtils.show(this, "请选择所在省市");
					return;
				} else if (Utils.isEmpty(et_details.getText().toString())) {
					ToastUtils.show(this, "请输入详细地址");
					return;
				}
				// The arguments are passed in this order: city, province, district, default flag,
				// name, detail, phone, an empty string, label and the record id as a string.
				addressListPresenter.editAddress(mAreac, mAreap, mAreax, if_default, et_name.getText().toString(), et_details.getText().toString(), et_phone.getText().toString(), "",label ,""+addressListBean.getId());

				break;
			case R.id.ly_location:
				// The soft keyboard is hidden first, so it does not cover the popup.
				KeyboardUtils.hideSoftInput(ly_location);
				areaPop.showPopupWindow();
				break;
		}
	}

	/**
	 * This callback belongs to the shared AddressListView interface, and this screen does nothing
	 * with it.
	 */
	@Override
	public void addressList(List<AddressListBean.DataDTO.RecordsDTO> list) {

	}

	@Override
	public void editSuccess() {
		ToastUtils.show(mActivity, "编辑成功");
		// The event with code 106 goes to the default EventBus before finish, so subscribers
		// receive it while this screen closes.
		EventBus.getDefault().post(new GeneralMessageEvent<>(106));
		finish();
	}

	@Override
	public void addSuccess() {

	}

}
