/*
 * Binds a phone number to a third-party account identified by the "openid" intent extra. A code
 * request goes through CodePresenter with scene "bindThird", and its reply in getCodeResponse
 * fills the code field and starts the countdown on the button. Submit validates the fields, then
 * LoginPresenter.bindPhoneRequest sends phone, code, password and openId. bindPhoneResponse stores
 * the returned account, rebuilds the network headers, routes to the main screen and finishes. The
 * other ILoginView and ICodeView callbacks are left empty.
 */
package com.ixvera.paintingandcalligraphy.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.CommonConfig;
import com.ixvera.paintingandcalligraphy.base.utils.DoubleUtils;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;
import com.ixvera.paintingandcalligraphy.login.bean.LoginResponse;
import com.ixvera.paintingandcalligraphy.login.presenter.CodePresenter;
import com.ixvera.paintingandcalligraphy.login.presenter.ICodeView;
import com.ixvera.paintingandcalligraphy.login.presenter.ILoginView;
import com.ixvera.paintingandcalligraphy.login.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements ILoginView, ICodeView {
	@BindView(R2.id.img_back)
	ImageView imgBack;
	@BindView(R2.id.ed_bind_phone)
	EditText edBindPhone;
	@BindView(R2.id.ed_bind_code)
	EditText edBindCode;
	@BindView(R2.id.tv_bind_get_code)
	TextView tvBindGetCode;
	@BindView(R2.id.edt_password)
	EditText edtPassword;
	@BindView(R2.id.iv_show_password)
	ImageView ivShowPassword;
	@BindView(R2.id.ed_bind_invite)
	EditText edBindInvite;
	@BindView(R2.id.iv_code_see)
	ImageView ivCodeSee;
	@BindView(R2.id.tv_bind_submit)
	TextView tvBindSubmit;

	/**
	 * True means the next tap reveals the text: the first tap switches to plain text and flips the
	 * flag to false, and the second masks the text again. isEyeInvite does the same for the invite
	 * field.
	 */
	private boolean isEyePassword = true;
	private boolean isEyeInvite = true;
	private LoginPresenter mPresenter;
	private CodePresenter mCodePresenter;
	private String openId;

	@Override
	protected void getIntentData(Intent intent) {
		// Reads from getIntent() rather than the intent passed in. A missing extra leaves openId
		// null, and it is still sent on submit.
		openId = getIntent().getStringExtra("openid");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_bind_phone;
	}

	@Override
	protected void initViewsAndEvents() {
		initTitle("绑定手机号");
		mPresenter = new LoginPresenter(this);
		mCodePresenter = new CodePresenter(this);
	}

	@OnClick({R2.id.img_back, R2.id.tv_bind_get_code, R2.id.iv_show_password, R2.id.iv_code_see, R2.id.tv_bind_submit})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.img_back) {
			finish();
		} else if (view.getId() == R.id.tv_bind_get_code) {
			// Fast repeat taps, as judged by DoubleUtils, return before the phone is even checked.
			if (DoubleUtils.isFastDoubleClick()) {
				return;
			}
			String phone = edBindPhone.getText().toString().trim();
			if (!InputCheckUtil.checkPhoneNum(phone)) {
				toast("请输入正确的手机号");
				return;
			}
			mCodePresenter.codeRequest(phone, "bindThird");
		} else if (view.getId() == R.id.iv_show_password) {
			if (isEyePassword) {
				edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			isEyePassword = !isEyePassword;
		} else if (view.getId() == R.id.iv_code_see) {
			if (isEyeInvite) {
				edBindInvite.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				edBindInvite.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			isEyeInvite = !isEyeInvite;
		} else if (view.getId() == R.id.tv_bind_submit) {
			hideSoftInput(tvBindSubmit);
			String phone = edBindPhone.getText().toString().trim();
			String code = edBindCode.getText().toString().trim();
			String password = edtPassword.getText().toString().trim();
			// Checks run in order and stop at the first failure: empty phone, phone format, empty
			// code, then the password rule, whose message is the password field's own hint text.
			if (StringUtils.isEmpty(phone)) {
				ToastUtils.show(mActivity, "请输入手机号");
				return;
			}
			if (!InputCheckUtil.checkPhoneNum(phone)) {
				ToastUtils.show(mActivity, "请输入正确的手机号");
				return;
			}
			if (StringUtils.isEmpty(code)) {
				ToastUtils.show(mActivity, "请输入验证码");
				return;
			}
			if (!InputCheckUtil.isLetterDigit(password)) {
				toast(edtPassword.getHint().toString());
				return;
			}
			mPresenter.bindPhoneRequest(phone, code, password, openId);
		}
	}

	@Override
	public void getCodeResponse(CodeResponse response) {
		if (response != null) {
			// The server message is shown whatever the outcome. When data holds a non-empty code
			// it is pre-filled, and the countdown starts for any non-null response.
			showToast(response.msg);
			if (response.data != null) {
				if (!StringUtils.isEmpty(response.getData())) {
					edBindCode.setText(response.getData());
				}

			}
			new TimerUtil(tvBindGetCode).timers();
		}
	}

	@Override
	public void checkCodeResponse(BaseResponse response) {
	}

	@Override
	public void getLoginResponse(LoginResponse response) {
	}

	@Override
	public void getWXLoginFaildResponse(int errCode, String errMsg, String openid) {

	}

	@Override
	public void getWXLoginResponse(LoginResponse response, String openId) {

	}

	@Override
	public void bindPhoneResponse(LoginResponse response, String openid) {
		if (response != null) {
			showToast(response.msg);
		}
		// Only a response with data counts as success; with null data the user stays on this
		// screen and sees only the toast.
		if (response != null && response.data != null) {
			AccountManger.getInstance().setUserInfo(response.data.user);
			// The phone saved here is re-read from the field when the reply arrives, not taken
			// from the value that was submitted.
			AccountManger.getInstance().setPhone(edBindPhone.getText().toString().trim());
			AccountManger.getInstance().setUserToken(response.data.getToken());
			AccountManger.getInstance().setUserId(response.data.user.getId() + "");
			// Headers are rebuilt after the token and user id are stored, then pushed to
			// NetSetting so later requests use them.
			CommonConfig.setHeaders();
			NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
			routeActivity("/main/main");
			// Posts event code 138 to EventBus subscribers before this screen finishes.
			EventBus.getDefault().post(new GeneralMessageEvent<>(138));
			finish();
		}
	}
}
