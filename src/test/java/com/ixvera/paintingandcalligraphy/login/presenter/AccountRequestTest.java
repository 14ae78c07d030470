package com.ixvera.paintingandcalligraphy.login.presenter;

import com.ixvera.paintingandcalligraphy.Harness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The account paths, sent by the login module's own presenters to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestTest {

    private static final String PHONE = "13800000001";

    private ViewActivity view;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        view = Robolectric.setupActivity(ViewActivity.class);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /** The SMS code the server sends the phone for the event. */
    private String code(String event) {
        view.code = null;
        new CodePresenter(view).codeRequest(PHONE, event);
        await(() -> view.code != null);
        return view.code.getData();
    }

    private void register(String password) {
        new RegisterPresenter(view).registerRequest(PHONE, password, code("register"));
        await(() -> view.register != null);
    }

    private void logIn(String password) {
        view.login = null;
        new LoginPresenter(view).loginRequest(PHONE, password);
        await(() -> view.login != null);
    }

    private void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void smsCodeIsCheckedPerPhoneAndEvent() {
        String code = code("verifyPhone");
        assertTrue(code.matches("\\d{6}"));
        new CodePresenter(view).checkCode(PHONE, code, "verifyPhone");
        await(() -> view.checked != null);
        assertEquals(1, view.checked.code);
        new CodePresenter(view).checkCode(PHONE, code, "changePhone");
        awaitToast("验证码错误");
    }

    @Test
    public void registerThenLogInWithThatPassword() {
        register("abc123");
        assertEquals(PHONE, view.register.data.user.mobile);
        assertNotNull(view.register.data.token);

        logIn("abc123");
        assertEquals(view.register.data.user.getId(), view.login.data.user.getId());
        assertEquals(view.login.data.getToken(), view.login.data.user.token);
        assertTrue(view.onMainThread);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        new LoginPresenter(view).loginRequest(PHONE, "abc124");
        awaitToast("手机号或密码错误");
        new RegisterPresenter(view).registerRequest(PHONE, "abc123", code("register"));
        awaitToast("该手机号已注册");
    }

    @Test
    public void smsLoginNeedsTheCodeSentForLogin() {
        new LoginPresenter(view).codeLoginRequest(PHONE, code("register"));
        awaitToast("验证码错误");
        new LoginPresenter(view).codeLoginRequest(PHONE, code("login"));
        await(() -> view.login != null);
        assertEquals(PHONE, view.login.data.user.mobile);
    }

    @Test
    public void weChatOpenIdLogsInOnceAPhoneIsBound() {
        LoginPresenter presenter = new LoginPresenter(view);
        presenter.socialLoginRequest("wx-1");
        await(() -> view.wxFail != null);
        assertEquals("-1000 请绑定手机号 wx-1", view.wxFail);

        presenter.bindPhoneResponse(PHONE, code("bindThird"), "abc123", "wx-1");
        await(() -> view.bind != null);
        presenter.socialLoginRequest("wx-1");
        await(() -> view.wxLogin != null);
        assertEquals(view.bind.data.user.getId(), view.wxLogin.data.user.getId());
        logIn("abc123");
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        register("abc123");
        new ForgetPresenter(view).forgetRequest(PHONE, code("forget"), "new456");
        await(() -> view.forget != null);
        assertEquals(1, view.forget.code);
        logIn("new456");
    }
}
