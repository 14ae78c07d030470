/*
 * Drives the account flows of the login module end to end under Robolectric against
 * Harness.server, checking toasts, started screens, the stored session and posted events. After
 * Harness.start each test registers itself on EventBus, so onEvent collects every
 * GeneralMessageEvent code into events, and assertLoggedIn expects that list to be exactly [138].
 * Small helpers work the screens: tap idles the main looper before clicking, type replaces a
 * field's text, next opens the activity a screen has started, and getCode requests an SMS code and
 * returns it from the field the reply fills. Asynchronous replies are waited for with
 * Harness.await, on a toast text or on a started intent.
 */
package com.ixvera.paintingandcalligraphy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.ui.WebViewActivity;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.MainActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The account jobs through the login module's screens, against the server stand-in: log in by
 * password, SMS code or WeChat, bind a phone, register, reset the password, read the agreements,
 * lose the session to another device; and the checks of the login and register forms.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Event codes in arrival order; the list starts empty in every test because JUnit creates a
     * new instance for each test method.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Harness.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Subscribe
    public void onEvent(GeneralMessageEvent<?> event) {
        events.add(event.getCode());
    }

    @Test
    public void passwordLoginKeepsTheSessionAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The agreement checkbox must be ticked first, or login stops at the agreement toast, as
        // loginScreenChecksItsInputs shows.
        tap(login, R.id.cb_treaty);
        type(login, R.id.edt_phone, "13900000101");
        // A wrong password is tried first and the server rejects it with an error toast; the right
        // password then logs in.
        type(login, R.id.edt_password, "abc124");
        tap(login, R.id.tv_login);
        awaitToast("手机号或密码错误");
        type(login, R.id.edt_password, "abc123");
        tap(login, R.id.tv_login);
        awaitToast("登录成功");
        assertLoggedIn(login, "13900000101");
    }

    @Test
    public void smsLoginNeedsTheCodeSentForLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Here the agreement is accepted through tv_login_agree rather than the checkbox.
        tap(login, R.id.tv_login_agree);
        // Switching to SMS mode relabels the switch so that it offers password login back.
        tap(login, R.id.tv_login_type);
        assertEquals("密码登录", text(login, R.id.tv_login_type));
        type(login, R.id.edt_phone, "13800000002");
        String code = getCode(login, R.id.tv_login_get_code, R.id.edt_code);
        // Appending a digit to the six-digit code makes it wrong, and the server rejects it before
        // the correct code is tried.
        type(login, R.id.edt_code, code + "0");
        tap(login, R.id.tv_login);
        awaitToast("验证码错误");
        type(login, R.id.edt_code, code);
        tap(login, R.id.tv_login);
        awaitToast("登录成功");
        assertLoggedIn(login, "13800000002");
    }

    @Test
    public void weChatLoginOfABoundAccountLogsIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // On the first WeChat tap no user carries this openid, so the screen asks for a phone
        // binding and starts the bind screen with the openid as an extra.
        tap(login, R.id.img_login_by_wchat);
        awaitToast("请绑定手机号");
        String openId = shadowOf(login).getNextStartedActivity().getStringExtra("openid");
        // that WeChat account is bound to 13900000102 (as the bind screen binds it)
        Harness.server.find("users", "mobile", "13900000102").put("openId", openId);

        tap(login, R.id.img_login_by_wchat);
        awaitToast("登录成功");
        assertLoggedIn(login, "13900000102");
    }

    @Test
    public void bindingAPhoneAfterWeChatLoginLogsIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.img_login_by_wchat);
        // next waits for the bind screen that the login screen started and opens it with that
        // intent, so the bind screen carries the openid.
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        assertEquals("绑定手机号", text(bind, R.id.center_title));
        type(bind, R.id.ed_bind_phone, "13800000004");
        // The returned code is not typed in, because the reply has already filled the code field.
        getCode(bind, R.id.tv_bind_get_code, R.id.ed_bind_code);
        type(bind, R.id.edt_password, "abc123");
        tap(bind, R.id.tv_bind_submit);
        awaitToast("绑定成功");
        assertLoggedIn(bind, "13800000004");
        // Binding stores the openid from the bind screen's intent on the new user row.
        assertEquals(bind.getIntent().getStringExtra("openid"),
                Harness.server.find("users", "mobile", "13800000004").getString("openId"));
    }

    @Test
    public void registerLogsInWithTheNewAccount() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_regist);
        RegisterActivity register = next(login, RegisterActivity.class);
        tap(register, R.id.llyt_agree);
        type(register, R.id.edt_phone, "13800000005");
        getCode(register, R.id.tv_login_get_code, R.id.edt_code);
        // Typing abc_123 leaves abc123, because the password field drops the underscore, as the
        // next assert shows.
        type(register, R.id.edt_password, "abc_123");
        assertEquals("abc123", text(register, R.id.edt_password));
        type(register, R.id.edt_conform_password, "abc123");
        tap(register, R.id.tv_register);
        awaitToast("注册成功！");
        assertLoggedIn(register, "13800000005");
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_forget_psd);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        assertEquals("忘记密码", text(forget, R.id.center_title));
        type(forget, R.id.edt_forget_password_phone, "13900000101");
        getCode(forget, R.id.tv_forget_password_code, R.id.edt_forget_password_code);
        type(forget, R.id.edt_forget_password_password, "abc456");
        type(forget, R.id.edt_conform_password, "abc456");
        tap(forget, R.id.tv_forget_password_submit);
        awaitToast("密码重置成功");
        // After the reset the screen finishes; signing in with the new password then confirms that
        // the server stored it.
        assertTrue(forget.isFinishing());
        Harness.signIn("13900000101", "abc456");
    }

    @Test
    public void agreementLinksShowTheTextsFromTheServer() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Each agreement link opens WebViewActivity with a title and HTML content that come from
        // the server.
        tap(login, R.id.tv_registration_protocol);
        WebViewActivity web = next(login, WebViewActivity.class);
        assertEquals("用户注册协议", text(web, R.id.tv_web_title));
        assertTrue(web.getIntent().getStringExtra(WebViewActivity.CONTENT).contains("<h3>用户注册协议</h3>"));

        // The login screen is still alive after starting the web screen, so it can be tapped
        // again.
        tap(login, R.id.tv_regist);
        RegisterActivity register = next(login, RegisterActivity.class);
        tap(register, R.id.tv_rivacy_protocol);
        web = next(register, WebViewActivity.class);
        assertEquals("隐私政策", text(web, R.id.tv_web_title));
        assertTrue(web.getIntent().getStringExtra(WebViewActivity.CONTENT).contains("<h3>隐私政策</h3>"));
    }

    @Test
    public void sessionTakenOverByAnotherDeviceIsClearedAndSaysSo() throws Exception {
        // Status 1 keeps the consent dialog from covering MainActivity.
        new CacheUtil().setUserStatus(1);
        Harness.signIn("13900000101", "abc123");
        // A second login to the same account, sent straight over HTTP, plays the other device and
        // takes the session away from the token that signIn kept.
        HttpURLConnection otherDevice = (HttpURLConnection) new URL(Harness.server.url() + "/user/login").openConnection();
        otherDevice.setDoOutput(true);
        otherDevice.getOutputStream().write("mobile=13900000101&password=abc123".getBytes());
        assertEquals(200, otherDevice.getResponseCode());
        // MainActivity's own requests then go out with the old token.
        Robolectric.setupActivity(MainActivity.class);

        // the home page posts 109 when it is shown, and the main screen asks for the unread count
        EventBus.getDefault().post(new GeneralMessageEvent<>(109));
        // (requests sent after it carry no token: their -201 may add the login prompt)
        Harness.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> Harness.texts(
                dialog.getWindow().getDecorView()).equals(Arrays.asList("提示", "您的账号已在其它设备登录", "重新登录"))));
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void loginScreenChecksItsInputs() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The checks run in this order: agreement, phone format, password rule, then, in SMS mode,
        // an empty code.
        assertToast(login, R.id.tv_login, "请阅读并同意《用户注册协议》和《隐私政策》");
        tap(login, R.id.cb_treaty);
        // Ten digits are one too few for a phone number.
        type(login, R.id.edt_phone, "1390000010");
        assertToast(login, R.id.tv_login, "请输入正确的手机号");
        type(login, R.id.edt_phone, "13900000101");
        // A password of digits only breaks the letters-plus-digits rule.
        type(login, R.id.edt_password, "123456");
        assertToast(login, R.id.tv_login, "请输入6-12位字母+数字密码");
        tap(login, R.id.tv_login_type);
        assertToast(login, R.id.tv_login, "验证码不能为空");
        // A number starting with 2 is rejected by the get-code button's own phone check.
        type(login, R.id.edt_phone, "23900000101");
        assertToast(login, R.id.tv_login_get_code, "请输入正确的手机号");
    }

    @Test
    public void registerScreenChecksItsInputs() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        assertToast(register, R.id.tv_register, "请阅读并同意《用户注册协议》和《隐私政策》");
        tap(register, R.id.llyt_agree);
        assertToast(register, R.id.tv_register, "电话号码不能为空");
        type(register, R.id.edt_phone, "1390000010");
        // The get-code and register buttons both check the phone format, each with the same toast.
        assertToast(register, R.id.tv_login_get_code, "电话号码格式不正确");
        assertToast(register, R.id.tv_register, "电话号码格式不正确");
        type(register, R.id.edt_phone, "13800000005");
        assertToast(register, R.id.tv_register, "请输入验证码");
        // Five digits count as an incomplete code; six pass this check.
        type(register, R.id.edt_code, "12345");
        assertToast(register, R.id.tv_register, "请输入完整的验证码");
        type(register, R.id.edt_code, "123456");
        type(register, R.id.edt_password, "123456");
        assertToast(register, R.id.tv_register, "请输入6-12位字母+数字密码");
        type(register, R.id.edt_password, "abc123");
        // An empty confirmation gets its own toast before any mismatch check.
        assertToast(register, R.id.tv_register, "请再次输入6-12位字母+数字密码");
        type(register, R.id.edt_conform_password, "abc124");
        assertToast(register, R.id.tv_register, "密码与确认密码输入不一致");
        // the eye beside the confirmation shows it in clear
        tap(register, R.id.iv_show_conform_password);
        assertTrue(((EditText) register.findViewById(R.id.edt_conform_password)).getTransformationMethod()
                instanceof HideReturnsTransformationMethod);
    }

    /** What every login leaves: the session kept and sent, the main screen, event 138, the screen closed. */
    private void assertLoggedIn(Activity screen, String mobile) {
        JSONObject user = Harness.server.find("users", "mobile", mobile);
        AccountManger account = AccountManger.getInstance();
        assertEquals(user.getString("id"), account.getUserInfo().id);
        assertEquals(user.getString("id"), account.getUserId());
        assertEquals(mobile, account.getPhone());
        assertEquals(user.getString("token"), account.getUserToken());
        // The token must also sit in NetSetting's headers, so that later requests send it.
        assertEquals(user.getString("token"), NetSetting.getInstance().getHeaders().get("token"));
        assertEquals("/main/main", Harness.routeTaken());
        // Exactly one event since registration, so a login that posted 138 twice, or posted any
        // other event, fails here.
        assertEquals(Collections.singletonList(138), events);
        assertTrue(screen.isFinishing());
    }

    /** Asks for an SMS code: the reply is toasted, fills the code field and starts the countdown. */
    private static String getCode(Activity screen, int button, int field) {
        tap(screen, button);
        awaitToast("验证码已发送");
        // The countdown disables the button, so a second getCode on the same screen would fail
        // tap's enabled check.
        assertFalse(screen.findViewById(button).isEnabled());
        return text(screen, field);
    }

    /** The screen the last one started, once it has started it, opened with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array lets the lambda keep the intent it polls for.
        Intent[] intent = new Intent[1];
        Harness.await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // The new screen is built with the started intent, so it sees the extras the previous
        // screen passed.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Taps an enabled view once the last tap is done (ButterKnife drops a tap until then). */
    private static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = screen.findViewById(id);
        // Asserting enabled makes a tap on a disabled view fail instead of silently doing nothing.
        assertTrue(view.isEnabled());
        view.performClick();
    }

    private static void assertToast(Activity screen, int id, String text) {
        tap(screen, id);
        // Reads the latest toast right after the click without waiting, so it only suits checks
        // that toast synchronously.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToast(String text) {
        // Polls until the most recent toast equals the text; toasts shown before it do not count.
        Harness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Replaces the whole text of the field rather than appending to it.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
