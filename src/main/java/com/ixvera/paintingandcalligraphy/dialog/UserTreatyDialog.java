/*
 * Shows an agreement dialog that cannot be cancelled, with four text views: two open agreement
 * pages, one accepts and one exits. Clicking an agreement link stores its type in mType and asks
 * TreatyPresenter for that agreement, passing this dialog as its IAgreementView. agreementCallBack
 * is where the url arrives, and it opens the url in a web view whose title depends on mType.
 * Accepting runs the caller's setOnClick callback and then dismisses the dialog. Cancel and the
 * back key both call AppManager's AppExit. Outside touches and normal cancelling are switched off,
 * so those buttons and the key listener are the only ways out.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.presenter.IAgreementView;
import com.ixvera.paintingandcalligraphy.presenter.TreatyPresenter;

public class UserTreatyDialog extends AlertDialog implements IAgreementView{

	Activity mActivity;
	private TreatyPresenter treatyPresenter;
	private setOnClick onclick;
	/**
	 * Holds the type of the most recent agreement click, so the page title follows the last
	 * request made.
	 */
	private String mType;
	public UserTreatyDialog(Activity activity, setOnClick onclick) {
		super(activity, R.style.dialog_custom);
		this.mActivity = activity;
		this.onclick =onclick;
		treatyPresenter = new TreatyPresenter(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_usertreaty);
		TextView tv_registration_protocol = findViewById(R.id.tv_registration_protocol);
		TextView tv_rivacy_protocol = findViewById(R.id.tv_rivacy_protocol);
		TextView tv_garee = findViewById(R.id.tv_garee);
		TextView tv_cancel = findViewById(R.id.tv_cancel);

		// Each view is null-checked, so the dialog still opens with a layout that lacks one of
		// these ids; that button just does nothing.
		if (tv_registration_protocol != null) {
			tv_registration_protocol.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getConfig("register");
				}
			});
		}
		if (tv_rivacy_protocol != null) {
			tv_rivacy_protocol.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getConfig("privacy");
				}
			});
		}
		if (tv_garee != null) {
			tv_garee.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onclick != null) {
						onclick.onClick();
					}
					// Dismiss runs after the callback, so the callback still sees the dialog
					// showing.
					dismiss();
				}
			});
		}
		if (tv_cancel != null) {
			tv_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppManager.getAppManager().AppExit(mActivity, true);
					dismiss();
				}
			});
		}
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		setCanceledOnTouchOutside(false);// 设置点击屏幕不消失
		setCancelable(false);// 模拟模态对话框
		// 添加返回键的监听
		setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back is consumed by returning true, so the dialog never closes by itself; other
				// keys return false and pass through.
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					AppManager.getAppManager().AppExit(mActivity, true);
					dismiss();
					return true;
				}
				return false;
			}
		});
	}
	//获取协议
	private void getConfig(String type){
		mType = type;
		treatyPresenter.getConfig(type, this);
	}

	@Override
	public void show() {
		super.show();
	}

	public void close(View view) {
		dismiss();
	}

	@Override
	public void agreementCallBack(String url) {
		// A null url opens nothing. Otherwise "register" gets the registration-agreement title,
		// and any other mType, null included, gets the privacy-policy title.
		if (url != null) {
			BaseGoto.toWebView(mActivity,
					("register".equals(mType) ?
							"注册协议" : "隐私政策"),
					url,
					R.color.white,
					R.mipmap.ic_back_black,
					true);
		}
	}

	public interface setOnClick {
		void onClick();
	}
}
