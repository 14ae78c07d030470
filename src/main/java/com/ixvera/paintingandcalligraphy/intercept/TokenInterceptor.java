/*
 * Inspects raw network response bodies for session errors. Code -201 logs out and runs checkLogin
 * on the top activity. Code -202 logs out and shows a confirm popup saying the account is logged
 * in on another device; its confirm callback runs no code. Bodies that fail to parse and all other
 * codes are left untouched.
 */
package com.ixvera.paintingandcalligraphy.intercept;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;

public class TokenInterceptor implements NetworkInterceptor {
	@Override
	public void interceptor(String source) {
		BaseResponse response = JSONUtils.parseObject(source, BaseResponse.class);
		if (response != null) {
			if (response.code == -201) {
				AccountManger.getInstance().logout();
				AccountManger.getInstance().checkLogin(ActivityUtils.getTopActivity());
			} else if (response.code == -202) {
				AccountManger.getInstance().logout();
				new XPopup.Builder(ActivityUtils.getTopActivity())
						.dismissOnBackPressed(true)
						.dismissOnTouchOutside(true)
						.asConfirm("提示", "您的账号已在其它设备登录",
								"", "重新登录",
								() -> {}, null, true)
						.show();
			}
		}
	}
}
