/*
 * Exercises the account and security screen end to end. Each test signs in as user 101, clicks
 * through the settings page to AccountSafeActivity, and follows one flow. It then checks both the
 * app's own state and the user record held by Harness.server. The shared verify step requests an
 * SMS code, reads it from the latest toast and submits it; each later screen is opened from the
 * intent the previous step started. me is that user's record, so its fields show the server-side
 * result of each change.
 */
package com.ixvera.dome.settings;

import static com.ixvera.dome.settings.Screens.awaitToast;
import static com.ixvera.dome.settings.Screens.clickDialog;
import static com.ixvera.dome.settings.Screens.dialogText;
import static com.ixvera.dome.settings.Screens.next;
import static com.ixvera.dome.settings.Screens.text;
import static com.ixvera.dome.settings.Screens.title;
import static com.ixvera.dome.settings.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.base.dialog.PasswordDialog;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Account and security (settings → 账号与安全): the bound phone, the login and payment passwords and
 * cancellation, each to its result on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {
    /**
     * The account screen reached in setUp; every row click goes through it.
     */
    private AccountSafeActivity safe;
    /**
     * The signed-in user's record from Harness.server, read after each change to see the stored
     * value.
     */
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        // Signs in before any screen opens, so the settings pages see a logged-in account.
        Harness.signIn("13900000101", "abc123");
        me = Harness.server.find("users", "id", "101");
        SettingActivity settings = Screens.route("/settings/settings", null, SettingActivity.class);
        settings.findViewById(R.id.tv_account_security).performClick();
        safe = next(AccountSafeActivity.class);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /**
     * Clicks a row and returns the activity it started. It fails if that activity is of another
     * type.
     */
    private <T extends Activity> T row(int id, Class<T> type) {
        safe.findViewById(id).performClick();
        return next(type);
    }

    private static void fill(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Has the code sent to the signed-in phone, types the code it shows and goes on. */
    static void verify(ModifyPwdActivity verify) {
        // Cleared so the wait below only matches a toast shown after this click.
        ShadowToast.reset();
        verify.findViewById(R.id.tv_change_password_code).performClick();
        // The code is taken from a toast of exactly six digits. Waiting lets the send request
        // answer first.
        Harness.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d{6}"));
        type(verify.findViewById(R.id.et_text), ShadowToast.getTextOfLatestToast());
        verify.findViewById(R.id.btn_next).performClick();
        // The step is done once the check reply starts the next screen, at which point this screen
        // must be finishing.
        Harness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(verify.isFinishing());
    }

    @Test
    public void boundPhoneChangesOnceBothPhonesHaveTheirCodes() {
        ModifyPwdActivity verify = row(R.id.tv_modify_phone, ModifyPwdActivity.class);
        assertEquals("修改绑定手机号", title(verify));
        // The current phone is shown with its middle four digits masked, so 13900000101 becomes
        // 139****0101.
        assertEquals("当前手机号:139****0101", ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());
        verify(verify);

        ModifyPhoneActivity phone = next(ModifyPhoneActivity.class);
        fill(phone, R.id.edt_modify_new_phone, "13900000199");
        phone.findViewById(R.id.tv_modify_code).performClick();
        TextView code = phone.findViewById(R.id.edt_modify_code);
        // The code field fills itself when the new phone's code arrives, and six characters show
        // that it has.
        Harness.await(() -> code.length() == 6);
        phone.findViewById(R.id.tv_modify_confirm).performClick();
        awaitToast("手机号修改成功");
        assertTrue(phone.isFinishing());
        // The new phone must reach both the locally held user info and the stored record.
        assertEquals("13900000199", AccountManger.getInstance().getUserInfo().mobile);
        assertEquals("13900000199", me.getString("mobile"));
    }

    @Test
    public void loginPasswordChangesBySmsCodeThenWithTheOldOne() {
        ModifyPwdActivity verify = row(R.id.tv_modify_password, ModifyPwdActivity.class);
        assertEquals("修改密码", title(verify));
        verify(verify);
        ModifyPasswordActivity bySms = next(ModifyPasswordActivity.class);
        fill(bySms, R.id.edt_modify_new_password, "abc789");
        fill(bySms, R.id.edt_modify_password, "abc789");
        bySms.findViewById(R.id.tv_modify_password_submit).performClick();
        awaitToast("密码重置成功");
        assertTrue(bySms.isFinishing());
        // The SMS step has reset the password. The old-password screen below must be given this
        // new one to change it again.
        assertEquals("abc789", me.getString("password"));

        OldPasswordActivity byOld = row(R.id.tv_old_password, OldPasswordActivity.class);
        fill(byOld, R.id.edt_modify_old_password, "abc789");
        fill(byOld, R.id.edt_modify_new_password, "xyz123");
        fill(byOld, R.id.edt_modify_password, "xyz123");
        byOld.findViewById(R.id.tv_modify_password_submit).performClick();
        awaitToast("密码修改成功");
        assertTrue(byOld.isFinishing());
        assertEquals("xyz123", me.getString("password"));
    }

    @Test
    public void payPasswordIsSetBySmsCodeThenChangedInThreeSteps() {
        ModifyPwdActivity verify = row(R.id.tv_pay_password, ModifyPwdActivity.class);
        assertEquals("修改支付密码", title(verify));
        verify(verify);
        ModifyPasswordActivity set = next(ModifyPasswordActivity.class);
        fill(set, R.id.edt_modify_new_password, "135790");
        fill(set, R.id.edt_modify_password, "135790");
        set.findViewById(R.id.tv_modify_password_submit).performClick();
        awaitToast("设置成功");
        assertEquals("135790", me.getString("payPassword"));

        ModifyPayPwdActivity change = row(R.id.tv_modify_pay_password, ModifyPayPwdActivity.class);
        PasswordView box = change.findViewById(R.id.et_text);
        // The first six digits typed are the current PIN. Once they are accepted, the hint asks
        // for the new PIN, which is then typed twice.
        type(box, "135790");
        assertEquals("请设置新支付密码", ((TextView) change.findViewById(R.id.tv_hint)).getText().toString());
        type(box, "246800");
        type(box, "246800");
        awaitToast("修改成功");
        assertTrue(change.isFinishing());
        assertEquals("246800", me.getString("payPassword"));

        // the PIN dialog's "忘记密码" leads to the same SMS-code step for the payment password
        PasswordDialog dialog = new PasswordDialog(safe);
        dialog.show();
        dialog.findViewById(R.id.tv_password).performClick();
        assertEquals("修改支付密码", title(next(ModifyPwdActivity.class)));
    }

    @Test
    public void cancellationIsSentThenShownAsWaiting() {
        // First request: the reply opens the status screen with the submitted message, and one
        // application is stored for the user.
        SubmitAccountActivity status = cancel();
        assertEquals("注销申请提交成功！", text(status, R.id.tv_status));
        JSONObject application = Harness.server.find("cancellations", "userId", "101");

        // A second request must not add an application. It shows the stored one as pending with
        // its description, and the user stays signed in.
        status = cancel();
        assertEquals("处理中", text(status, R.id.tv_status));
        assertEquals(application.getString("describe"), text(status, R.id.tv_describe));
        assertEquals(1, Harness.server.table("cancellations").size());
        assertTrue(AccountManger.getInstance().isLogin());
    }

    /** 注销账号 → 确定: the status screen the reply opens. */
    private SubmitAccountActivity cancel() {
        // Clicks the cancel row, checks the confirmation prompt and accepts it, then waits for the
        // reply to start the status screen.
        safe.findViewById(R.id.tv_cancel_account).performClick();
        assertEquals("确定注销当前账号？", dialogText(R.id.txt_tips));
        clickDialog(R.id.btn_right);
        Harness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(SubmitAccountActivity.class);
    }
}
