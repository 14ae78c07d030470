/*
 * Checks four helpers under Robolectric: the phone-number and letter-digit password validators,
 * the sixty-second countdown that TimerUtil runs on a TextView, and SPUtils storage of a
 * Serializable object and of plain string values. The countdown test moves time forward by idling
 * the main looper, so the button is read at fixed points in the count without any real waiting.
 * The SPUtils test clears what it writes, by saving null under one key and by calling remove on
 * the other.
 */
package com.ixvera.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseUtilsTest {

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOneThenThreeToNine() {
        // Eleven digits with 3 as the second digit pass. Each case below breaks one rule: ten
        // digits, twelve digits, 2 as the second digit, a letter, and null, which must return
        // false rather than throw.
        assertTrue(InputCheckUtil.checkPhoneNum("13800000000"));
        assertTrue(StringUtils.isMobileNO("19912345678"));
        assertFalse(InputCheckUtil.checkPhoneNum("1380000000"));
        assertFalse(InputCheckUtil.checkPhoneNum("138000000001"));
        assertFalse(StringUtils.isMobileNO("12800000000"));
        assertFalse(InputCheckUtil.checkPhoneNum("1380000000a"));
        assertFalse(InputCheckUtil.checkPhoneNum(null));
    }

    @Test
    public void passwordIsSixToTwelveLettersAndDigitsWithBoth() {
        // Six and twelve characters are the accepted bounds, so five and thirteen fail. All
        // digits, all letters and an inner space also fail.
        assertTrue(InputCheckUtil.isLetterDigit("abc123"));
        assertTrue(InputCheckUtil.isLetterDigit("Abcdef123456"));
        assertFalse(InputCheckUtil.isLetterDigit("ab123"));
        assertFalse(InputCheckUtil.isLetterDigit("abcdef1234567"));
        assertFalse(InputCheckUtil.isLetterDigit("123456"));
        assertFalse(InputCheckUtil.isLetterDigit("abcdef"));
        assertFalse(InputCheckUtil.isLetterDigit("abc 123"));
    }

    @Test
    public void codeButtonIsDisabledWhileCountingAndRestoredAtTheEnd() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");
        // timers() must disable the button and show the full count at once, before any looper time
        // passes.
        new TimerUtil(button).timers();
        assertFalse(button.isEnabled());
        assertEquals("60s", button.getText().toString());

        // After 30 seconds of idling the count reads 30s, which is 60 minus 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(button.isEnabled());
        assertEquals("30s", button.getText().toString());

        // Another 31 seconds brings the total to 61, one past the count. The button must then be
        // enabled again and show its original text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    /**
     * The fields have package access so the test can fill and compare them directly. Serializable
     * is what saveObject is given here.
     */
    static class Saved implements Serializable {
        String name;
        int count;
    }

    @Test
    public void savedObjectReadsBackAndNullClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        Saved saved = new Saved();
        saved.name = "张三";
        saved.count = 3;
        SPUtils.getInstance().saveObject(app, "work_info", saved);

        Saved read = SPUtils.getInstance().readObject(app, "work_info", Saved.class);
        assertEquals("张三", read.name);
        assertEquals(3, read.count);

        // Saving null under the key must make readObject return null instead of the earlier
        // object.
        SPUtils.getInstance().saveObject(app, "work_info", null);
        assertNull(SPUtils.getInstance().readObject(app, "work_info", Saved.class));

        SPUtils.getInstance().put(app, "token", "t_abc");
        assertEquals("t_abc", SPUtils.getInstance().get(app, "token", ""));
        // After remove, get falls back to the given default, the empty string.
        SPUtils.getInstance().remove(app, "token");
        assertEquals("", SPUtils.getInstance().get(app, "token", ""));
    }
}
