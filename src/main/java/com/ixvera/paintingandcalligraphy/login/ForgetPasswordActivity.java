/*
 * Resets a forgotten password using an SMS code. The code button checks the phone and calls
 * CodePresenter with scene "forget"; getCodeResponse shows the message, pre-fills any returned
 * code and starts the button countdown. Submit validates the phone, the code and both passwords,
 * then ForgetPresenter.forgetRequest sends phone, code and password. getForgetResponse closes the
 * screen when the reply code is 1. The two eye icons toggle masking based on their own selected
 * state.
 */
package com.ixvera.paintingandcalligraphy.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.utils.DoubleUtils;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;
import com.ixvera.paintingandcalligraphy.login.presenter.CodePresenter;
import com.ixvera.paintingandcalligraphy.login.presenter.ForgetPresenter;
import com.ixvera.paintingandcalligraphy.login.presenter.ICodeView;
import com.ixvera.paintingandcalligraphy.login.presenter.IForgetView;

public class ForgetPasswordActivity extends BaseActivity implements IForgetView, ICodeView {
	@BindView(R2.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R2.id.center_title)
	TextView centerTitle;
	@BindView(R2.id.llyt_title)
	LinearLayout llytTitle;
	@BindView(R2.id.img_back)
	ImageView imgBack;
	@BindView(R2.id.edt_forget_password_phone)
	EditText edtForgetPasswordPhone;
	@BindView(R2.id.tv_forget_password_code)
	TextView tvForgetPasswordCode;
	@BindView(R2.id.edt_forget_password_code)
	EditText edtForgetPasswordCode;
	@BindView(R2.id.edt_forget_password_password)
	EditText edtForgetPasswordPassword;
	@BindView(R2.id.iv_forget_password_eye)
	ImageView ivForgetPasswordEye;
	@BindView(R2.id.edt_conform_password)
	EditText edtConformPassword;
	@BindView(R2.id.iv_show_conform_password)
	ImageView ivShowConformPassword;
	@BindView(R2.id.tv_forget_password_submit)
	TextView tvForgetPasswordSubmit;
	private ForgetPresenter mPresenter;
	private CodePresenter mCodePresenter;
	private boolean isEyePassword = true;// 是否显示用户设置的密码

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_forget_password;
	}

	@Override
	protected void initViewsAndEvents() {
		initTitle("忘记密码");
		StatusBarUtils.translucentStatusBar(this, true, false);
		mPresenter = new ForgetPresenter(this);
		mCodePresenter = new CodePresenter(this);
	}

	@OnClick({R2.id.rl_back, R2.id.tv_forget_password_code, R2.id.tv_forget_password_submit, R2.id.iv_forget_password_eye, R2.id.iv_show_conform_password})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.rl_back) {
			finish();
		} else if (view.getId() == R.id.tv_forget_password_code) {
			if (DoubleUtils.isFastDoubleClick()) {
				return;
			}
			if (!InputCheckUtil.checkPhoneNum(edtForgetPasswordPhone.getText().toString().trim())) {
				toast("请输入正确的手机号");
				return;
			}
			// The phone is trimmed again here, so the same trimmed text that passed the check is
			// the text sent.
			mCodePresenter.codeRequest(edtForgetPasswordPhone.getText().toString().trim(), "forget");
		} else if (view.getId() == R.id.iv_forget_password_eye) {
			// The selected flag drives the toggle: flip it first, then show plain text when
			// selected and masked text otherwise.
			ivForgetPasswordEye.setSelected(!ivForgetPasswordEye.isSelected());
			if (ivForgetPasswordEye.isSelected()) {// 改为明文显示
				edtForgetPasswordPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {// 密文显示
				edtForgetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			// Swapping the transformation resets the cursor, so this puts it back after the last
			// character.
			edtForgetPasswordPassword.setSelection(edtForgetPasswordPassword.getText().length());
		} else if (view.getId() == R.id.iv_show_conform_password) {
			ivShowConformPassword.setSelected(!ivShowConformPassword.isSelected());
			if (ivShowConformPassword.isSelected()) {// 改为明文显示
				edtConformPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {// 密文显示
				edtConformPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			edtConformPassword.setSelection(edtConformPassword.getText().length());
		} else if (view.getId() == R.id.tv_forget_password_submit) {
			hideSoftInput(tvForgetPasswordSubmit);
			String phone = edtForgetPasswordPhone.getText().toString().trim();
			String code = edtForgetPasswordCode.getText().toString().trim();
			String password = edtForgetPasswordPassword.getText().toString().trim();
			String conform = edtConformPassword.getText().toString().trim();
			// Checks stop at the first failure, in this order: empty phone, StringUtils.isMobileNO
			// format, empty code, code shorter than 6, each password against the letter-digit
			// rule, then equality.
			if (StringUtils.isEmpty(phone)) {
				showToast("手机号不能为空");
				return;
			}
			if (!StringUtils.isMobileNO(phone)) {
				showToast("手机号格式不正确");
				return;
			}
			if (StringUtils.isEmpty(code)) {
				toast("请输入验证码");
				return;
			}
			// A 5-character code such as 12345 stops here; 6 or more characters pass, because only
			// a lower bound is checked.
			if (code.length() < 6) {
				toast("请输入完整的验证码");
				return;
			}
			if (!InputCheckUtil.isLetterDigit(password)) {
				toast("请输入正确的新密码,字母+数字（6-12位）");
				return;
			}
			if (!InputCheckUtil.isLetterDigit(conform)) {
				toast("请输入正确的确认新密码,字母+数字（6-12位）");
				return;
			}
			// Equality is tested only after both fields pass the format rule, so the mismatch
			// message appears only for two valid passwords.
			if (!password.equals(conform)) {
				toast("密码与确认密码输入不一致");
				return;
			}
			mPresenter.forgetRequest(phone, code, password);
		}
	}

	@Override
	public void checkCodeResponse(BaseResponse response) {

	}

	@Override
	public void getForgetResponse(BaseResponse response) {
		if (response != null) {
			showToast(response.msg);
			// Only code 1 finishes the screen; any other code keeps the form filled after the
			// toast so the user can correct it.
			if (response.code == 1) {
				finish();
			}
		}
	}

	@Override
	public void getCodeResponse(CodeResponse response) {
		if (response != null) {
			showToast(response.msg);
			// A non-null code is written into the field even when it is empty, and the countdown
			// on the code button starts for any non-null response, success or not.
			if (response.getData() != null) {
				edtForgetPasswordCode.setText(response.getData());
			}
			new TimerUtil(tvForgetPasswordCode).timers();
		}
	}

	@Override
	protected void getIntentData(Intent intent) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding runs after super.onCreate; ButterKnife looks views up in the window, so the
		// layout must already be set when this line runs.
		ButterKnife.bind(this);
	}
}
