/*
 * Runs each check of the phone and password screens in the order the screen applies it, expecting
 * one toast for each failure. Each test ends with a request that reaches Harness.server and is
 * refused there. Every screen is opened by route or built directly while user 101 is signed in, so
 * each test starts from a new activity. No test may end with its screen finishing.
 */
package com.ixvera.dome.settings;

import static com.ixvera.dome.settings.Screens.clickToast;
import static com.ixvera.dome.settings.Screens.extras;
import static com.ixvera.dome.settings.Screens.route;
import static com.ixvera.dome.settings.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvera.base.widget.PasswordView;
import com.ixvera.paintingandcalligraphy.Harness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The checks of the phone and password screens, with their own messages, in the order the screens
 * make them, down to the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityChecksTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
        Harness.signIn("13900000101", "abc123");
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private static void fill(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeStepChecksTheCode() {
        // With no code requested, the step refuses at once. With three digits typed it calls the
        // code incorrect, and with all six typed the server reply refuses it.
        ModifyPwdActivity verify = route("/settings/modifyPwd", extras("ModifyType", 3), ModifyPwdActivity.class);
        PasswordView box = verify.findViewById(R.id.et_text);
        clickToast(verify, R.id.btn_next, "请先获取验证码");
        // type adds digits after those already in the box, so after 456 the box holds 123456.
        type(box, "123");
        clickToast(verify, R.id.btn_next, "验证码不正确");
        type(box, "456");
        clickToast(verify, R.id.btn_next, "验证码错误");
        assertFalse(verify.isFinishing());
    }

    @Test
    public void newPhoneStepChecksThePhoneAndItsCode() {
        ModifyPhoneActivity phone = route("/settings/modifyPhone", null, ModifyPhoneActivity.class);
        clickToast(phone, R.id.tv_modify_code, "请输入手机号码");
        // Ten digits and a leading 2 each fail the format check, both before a code is requested
        // and again before confirming.
        for (String wrong : new String[]{"1390000019", "23900000199"}) {
            fill(phone, R.id.edt_modify_new_phone, wrong);
            clickToast(phone, R.id.tv_modify_code, "请输入正确的手机号码");
        }
        clickToast(phone, R.id.tv_modify_confirm, "请输入验证码");
        // Five digits is one short of the six required.
        fill(phone, R.id.edt_modify_code, "12345");
        clickToast(phone, R.id.tv_modify_confirm, "验证码长度不够");
        fill(phone, R.id.edt_modify_code, "123456");
        // With a full code in place, clearing the phone shows that confirm checks the phone after
        // the code.
        fill(phone, R.id.edt_modify_new_phone, "");
        clickToast(phone, R.id.tv_modify_confirm, "请输入手机号码");
        for (String wrong : new String[]{"1390000019", "23900000199"}) {
            fill(phone, R.id.edt_modify_new_phone, wrong);
            clickToast(phone, R.id.tv_modify_confirm, "请输入正确的手机号码");
        }
        // another user's phone: first the code the server never sent, then the phone itself
        fill(phone, R.id.edt_modify_new_phone, "13900000102");
        // Before any code is sent for 13900000102, the server rejects the code. Once a code is
        // sent, the same confirm fails because another account already uses that phone.
        clickToast(phone, R.id.tv_modify_confirm, "验证码错误");
        clickToast(phone, R.id.tv_modify_code, "验证码已发送");
        clickToast(phone, R.id.tv_modify_confirm, "该手机号已注册");
        assertFalse(phone.isFinishing());
    }

    @Test
    public void oldPasswordScreenChecksEachFieldThenTheOldPassword() {
        OldPasswordActivity old = Robolectric.buildActivity(OldPasswordActivity.class).setup().get();
        // The screen checks the old field, then the new one, then the confirmation, then that the
        // two new entries match. Only after that is the request sent, and abc124 is not the
        // password user 101 signed in with.
        clickToast(old, R.id.tv_modify_password_submit, "请输入旧密码，包含6-12位字母和数字");
        fill(old, R.id.edt_modify_old_password, "abc124");
        clickToast(old, R.id.tv_modify_password_submit, "请输入新密码，包含6-12位字母和数字");
        fill(old, R.id.edt_modify_new_password, "abc456");
        clickToast(old, R.id.tv_modify_password_submit, "请输入确认密码，包含6-12位字母和数字");
        fill(old, R.id.edt_modify_password, "abc457");
        clickToast(old, R.id.tv_modify_password_submit, "新密码与确认密码输入不一致");
        fill(old, R.id.edt_modify_password, "abc456");
        clickToast(old, R.id.tv_modify_password_submit, "原密码错误");
        assertFalse(old.isFinishing());
    }

    @Test
    public void newPasswordScreenChecksBothFieldsThenTheCode() {
        // Type 1, the signed-in phone and a code that was never sent. The local checks pass, so
        // the server is the one that rejects the code.
        Bundle extras = extras("type", 1);
        extras.putString("phone", "13900000101");
        extras.putString("code", "000000");
        ModifyPasswordActivity modify = route("/settings/modify_password", extras, ModifyPasswordActivity.class);
        assertEquals("修改密码", Screens.title(modify));
        clickToast(modify, R.id.tv_modify_password_submit, "请输入新密码，包含6-12位字母和数字");
        fill(modify, R.id.edt_modify_new_password, "abc456");
        clickToast(modify, R.id.tv_modify_password_submit, "请输入确认密码，包含6-12位字母和数字");
        fill(modify, R.id.edt_modify_password, "abc457");
        clickToast(modify, R.id.tv_modify_password_submit, "新密码与确认密码输入不一致");
        fill(modify, R.id.edt_modify_password, "abc456");
        clickToast(modify, R.id.tv_modify_password_submit, "验证码错误");
        assertFalse(modify.isFinishing());
    }

    @Test
    public void payPinMustBeRepeatedAndBackGoesOneStepBack() {
        ModifyPayPwdActivity pay = Robolectric.buildActivity(ModifyPayPwdActivity.class).setup().get();
        PasswordView box = pay.findViewById(R.id.et_text);
        TextView hint = pay.findViewById(R.id.tv_hint);
        // After two groups the hint asks for the repeat. The third group differs from the second,
        // so a mismatch toast appears and the screen stays on the repeat step.
        type(box, "111111");
        type(box, "222222");
        ShadowToast.reset();
        type(box, "333333");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("请再次输入新支付密码", hint.getText().toString());
        // Back goes one step, to entering the new PIN, instead of closing the screen.
        pay.onBackPressed();
        assertEquals("请设置新支付密码", hint.getText().toString());
        assertFalse(pay.isFinishing());
    }
}
