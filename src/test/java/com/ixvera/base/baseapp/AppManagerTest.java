/*
 * Robolectric test of AppManager's shared screen list: it opens three screens, finishes all except
 * those of one class, and then exits the app from the screen that is left.
 */
package com.ixvera.base.baseapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.ixvera.base.widget.zxing.ui.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppManagerTest {

    /**
     * A class of its own, so that finishAllActivity(Class) can tell this screen from the two plain
     * CaptureActivity screens.
     */
    private static class Login extends CaptureActivity {
    }

    @Test
    public void finishAllButOneThenExitClosesEveryScreen() {
        AppManager manager = AppManager.getAppManager();
        manager.finishAllActivity(); // screens left by earlier tests
        Activity first = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Activity second = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Activity login = Robolectric.buildActivity(Login.class).setup().get();

        manager.finishAllActivity(Login.class);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(login.isFinishing());

        // Expected to finish the last open screen as well.
        manager.AppExit(login, true);
        assertTrue(login.isFinishing());
    }
}
