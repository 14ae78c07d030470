/*
 * Runs the settings screen reached through the route "/settings/settings". On setup it shows the
 * cache size, a switch image chosen from whether notifications are enabled, and the installed
 * version, then asks AppUpdateUtil for the network version and adds a new-version note when one
 * exists. Taps on the eleven ids bound in SettingActivity_ViewBinding all arrive at onViewClicked,
 * which dispatches on the view id to navigation, confirmation dialogs, cache clearing, the update
 * check or logout. The three protocol entries go through getConfig, which fetches a TreatyBean and
 * opens its data in a web view.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.BaseGoto;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CacheUtils;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.bean.TreatyBean;
import com.ixvera.dome.settings.util.AppUpdateUtil;
import com.ixvera.dome.settings.util.OpenNoticationUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;

/**
 * ARouter finds this screen by this path, so renaming it breaks every caller that routes here by
 * string.
 */
@Route(path = "/settings/settings")
public class SettingActivity extends BaseActivity {
    /**
     * These views are filled in by SettingActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_to_update)
    TextView tvToUpdate;
    @BindView(R.id.bt_out_login)
    TextView btOutLogin;
    @BindView(R.id.img_message_switch)
    ImageView imgMessageSwitch;

    @Override
    protected int getContentViewLayoutID() {
        // The binding looks up every bound id as a required view, so this layout must keep all of
        // them or binding throws.
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");
        // Measuring the cache can throw; the exception is caught so the screen still opens, with
        // the label keeping its layout text.
        try {
            tvClearCache.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The switch image is picked once here from the current notification state.
        if (OpenNoticationUtils.isNotificationEnabled(mActivity)) {
            imgMessageSwitch.setImageResource(R.mipmap.img_default_yes);

        } else {
            imgMessageSwitch.setImageResource(R.mipmap.img_default_no);
        }
        // The installed version is written first, so the label stays correct when the network
        // check reports no update or never calls back.
        tvToUpdate.setText("v" + CommonUtil.getVersion(mActivity));
        AppUpdateUtil.getInstance().getNetVersion(mActivity, new AppUpdateUtil.OnVersionCallBack() {
            @Override
            public void version(String versionName, String browserUrl, boolean isRenew, boolean isForceRenew) {
                // Only a newer version changes the label, for example "v" plus the installed
                // version plus "  有新版本"; otherwise the earlier text stays.
                if (isRenew) {
                    tvToUpdate.setText("v" + CommonUtil.getVersion(mActivity) + "  有新版本");
                }
            }
        });
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick({R.id.rl_back, R.id.tv_account_security, R.id.tv_feedback, R.id.tv_about, R.id.tv_registration, R.id.tv_privacy_policy, R.id.ll_clear_cache, R.id.ll_updates, R.id.tv_contact_us, R.id.bt_out_login,R.id.img_message_switch})
    public void onViewClicked(View view) {
        // Each branch below matches one id from the @OnClick list; an id added there also needs a
        // branch here and a binding in SettingActivity_ViewBinding.
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_account_security) {
            openActivity(AccountSafeActivity.class);
        } else if (id == R.id.tv_feedback) {
            openActivity(ReportActivity.class);
        } else if (id == R.id.tv_about) {
            // The three protocol entries differ only in title and configName; for example
            // tv_privacy_policy requests configName "privacy" and shows the title "隐私政策".
            getConfig("关于我们", "aboutUs");
        } else if (id == R.id.tv_registration) {
            getConfig("用户注册协议", "register");
        } else if (id == R.id.tv_privacy_policy) {
            getConfig("隐私政策", "privacy");
        } else if (id == R.id.img_message_switch) {
            String info;
            String text;
            String tips;
            // The texts describe closing when notifications are on and opening when they are off,
            // but the confirm button calls openPush in both cases.
            if (OpenNoticationUtils.isNotificationEnabled(mActivity)) {
                info = getString(R.string.close_message);
                tips = getString(R.string.close_message_tips);
                text = getString(R.string.close);
            } else {
                info = getString(R.string.open_message);
                tips = getString(R.string.open_message_tips);
                text = getString(R.string.open);
            }
            showOneDialog(info, tips, text, true, new QuickActivity.IOneDialogListener() {
                @Override
                public void clickListener() {
                    OpenNoticationUtils.openPush(mActivity);
                    dismissQuickDialog();
                }
            });

        } else if (id == R.id.ll_clear_cache) {
            // The cache is cleared only from the right-hand "确定" button; the left button does
            // nothing here.
            showTwoDialog("提示", "确定清理缓存？", "取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {
                    CacheUtils.clearAllCache(SettingActivity.this);
                    toast("清理成功");
                    // The label is set to "0KB" directly instead of measuring the cache again.
                    tvClearCache.setText("0KB");
                }
            });
        } else if (id == R.id.ll_updates) {
            // A manual check has three outcomes: a forced update offers only an "更新" button, an
            // optional update offers "返回" and "更新", and no update shows a toast.
            AppUpdateUtil.getInstance().getNetVersion(mActivity, new AppUpdateUtil.OnVersionCallBack() {
                @Override
                public void version(String versionName, String browserUrl, boolean isRenew, boolean isForceRenew) {
                    if (isRenew) {
                        if (isForceRenew) {
                            showOneDialog("提示", "有新版本更新", "更新", false, new QuickActivity.IOneDialogListener() {
                                @Override
                                public void clickListener() {
                                    // ACTION_VIEW with the parsed browserUrl hands the link to
                                    // whichever app on the device handles it.
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri contentUrl = Uri.parse(browserUrl);
                                    intent.setData(contentUrl);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            showTwoDialog("提示", "有新版本更新", "返回",
                                    "更新", new QuickActivity.IDialogListener() {
                                        @Override
                                        public void leftClick() {
                                        }

                                        @Override
                                        public void rightClick() {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            Uri contentUrl = Uri.parse(browserUrl);
                                            intent.setData(contentUrl);
                                            startActivity(intent);
                                        }
                                    });
                        }

                    } else {
                        toast("已经是最新版本～");
                    }
                }
            });
        } else if (id == R.id.tv_contact_us) {
            showTwoDialog("联系客服", "确定拨打000-10000？", "取消", "立即拨打", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {
                    BaseGoto.toDialMobile(mActivity, "");
                }
            });
        } else if (id == R.id.bt_out_login) {
            // The same button logs out when an account is logged in and opens the login route
            // otherwise.
            if (AccountManger.getInstance().isLogin()) {
                outLogin();
            } else {
                routeActivity("/login/login");
            }

        }
    }

    /**
     * Reads versionName from the PackageManager for this package, with flag 0 so no extra package
     * data is requested; lookup failures are passed to the caller as exceptions.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名，0表示不附加额外标志
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                0);
        return packInfo.versionName;
    }

    /**
     * 退出登录
     */
    private void outLogin() {
        // Cancelling only dismisses the dialog; confirming shows a toast and starts the login
        // route before the account is logged out and all activities tracked by AppManager are
        // finished.
        showTwoDialog("提示", "确定退出当前账号？", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {
                dismissQuickDialog();
            }

            @Override
            public void rightClick() {
                showToast("退出成功");
                routeActivity("/login/login");
                AccountManger.getInstance().logout();
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    /**
     * Sends a GET request to the config endpoint with configGroup "protocol" and the given
     * configName, then opens the returned data string in a web view under the given title.
     */
    public void getConfig(String title, String configName) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/config/queryByConfigGroupAndConfigName"))
                .addParam("configGroup", "protocol")
                .addParam("configName", configName)
                .build().getAsync(new ICallback<TreatyBean>() {
                    @Override
                    public void onSuccess(TreatyBean data) {
                        // A missing bean or missing data opens nothing, and onFail below shows
                        // nothing either, so the tap has no visible result in those cases.
                        if (data == null || data.getData() == null) return;
                        BaseGoto.toWebView(mActivity, title, data.getData(), R.color.white, R.mipmap.ic_back_black, true);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
