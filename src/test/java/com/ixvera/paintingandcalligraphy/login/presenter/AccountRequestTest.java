/*
 * Calls CodePresenter and RegisterPresenter directly, with a bare ViewActivity as their view, and
 * waits either for the reply the view stores or for an error toast. code(event) requests an SMS
 * code for the fixed PHONE and returns the reply's data, which the tests then feed back to code
 * checking or registration.
 */
package com.ixvera.paintingandcalligraphy.login.presenter;

import com.ixvera.paintingandcalligraphy.Harness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The account paths that the screen tests (login.AccountTest) do not take, sent by the login
 * module's own presenters to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestTest {

    /**
     * Every request in this class uses this one phone number.
     */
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
        // The field is cleared first so that the await sees this request's reply rather than an
        // earlier one.
        view.code = null;
        new CodePresenter(view).codeRequest(PHONE, event);
        await(() -> view.code != null);
        return view.code.getData();
    }

    private void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void smsCodeIsCheckedPerPhoneAndEvent() {
        String code = code("verifyPhone");
        // The server sends a six-digit numeric code.
        assertTrue(code.matches("\\d{6}"));
        new CodePresenter(view).checkCode(PHONE, code, "verifyPhone");
        await(() -> view.checked != null);
        assertEquals(1, view.checked.code);
        // The same code sent for another event is rejected, because codes are checked per phone
        // and event.
        new CodePresenter(view).checkCode(PHONE, code, "changePhone");
        awaitToast("验证码错误");
    }

    @Test
    public void aRegisteredPhoneCannotRegisterAgain() {
        // The first registration succeeds; the second, even with a fresh register code, is refused
        // because the phone is already taken.
        new RegisterPresenter(view).registerRequest(PHONE, "abc123", code("register"));
        await(() -> view.register != null);
        new RegisterPresenter(view).registerRequest(PHONE, "abc123", code("register"));
        awaitToast("该手机号已注册");
    }
}
