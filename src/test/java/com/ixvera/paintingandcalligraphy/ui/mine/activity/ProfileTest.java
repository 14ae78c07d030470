/*
 * Exercises both profile screens end to end against the Harness server. MyProfileActivity is
 * reached from the mine tab, and PersonalActivity is built directly after a sign-in. setUp starts
 * the harness and grants camera and storage permissions before any screen opens, and tearDown
 * stops it. The edit tests clear the nickname to get the validation toast, fill the fields and
 * save. They then compare the server's users row for id 101, the user info held by AccountManger
 * and, where shown, the mine tab's name.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.mine.MineTest.mine;
import static com.ixvera.paintingandcalligraphy.Screens.next;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.user.PersonalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * H2: my profile, and the legacy profile screen with its own paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
        // Granted before any screen opens, so code that checks these permissions finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void editMyProfile() throws IOException {
        // The mine tab's view is kept so the renamed header can be checked after saving.
        View main = mine("13900000101");
        click(main, R.id.riv_header);
        MyProfileActivity profile = next(MyProfileActivity.class);
        // Waits for the profile to load, shown by the id MX101 built from user id 101.
        await(() -> "MX101".equals(text(profile, R.id.tvId)));
        assertEquals("男", text(profile, R.id.tvSex));
        EditText nickname = profile.findViewById(R.id.et_nickName);
        nickname.setText("");
        nickname.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Checked without waiting: the empty-nickname toast comes from the done action itself.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        nickname.setText("墨言");

        click(profile.findViewById(R.id.riv_selector));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        pick(profile, 188, picture("head.png", 2048));
        // settle lets the work started by the picked 2048-byte picture finish before the next
        // steps.
        Harness.settle();
        click(profile.findViewById(R.id.ly_sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvWomen));
        assertEquals("女", text(profile, R.id.tvSex));
        click(profile.findViewById(R.id.ll_birthday));
        // Finishing the date picker without moving it picks today, which is compared in yyyy-MM-dd
        // form below.
        click(profile.findViewById(R.id.tv_finish));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(profile, R.id.tv_birthday));
        ((EditText) profile.findViewById(R.id.edit_personal_profile)).setText("山水");
        // The users row is fetched before saving and read afterwards, so the checks rely on the
        // server updating this same object.
        JSONObject me = Harness.server.find("users", "id", "101");

        click(profile.findViewById(R.id.tv_save));
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile.isFinishing());
        assertEquals("墨言", me.getString("nickname"));
        assertEquals("0", me.getString("sex"));
        assertEquals(today, me.getString("birthday"));
        assertEquals("山水", me.getString("synopsis"));
        // The saved avatar must name a file the server received, and the signed-in user info must
        // hold the same path.
        assertTrue(Harness.server.hasFile(me.getString("avatar")));
        assertEquals(me.getString("avatar"), AccountManger.getInstance().getUserInfo().avatar);
        assertEquals("墨言", AccountManger.getInstance().getUserInfo().nickname);
        await(() -> "墨言".equals(text(main, R.id.tv_name)));
    }

    @Test
    public void verificationRowWaitsForTheProfile() {
        Harness.signIn("13900000101", "abc123");
        // Stopping the server after signIn makes the profile load fail with the connection-failure
        // toast.
        Harness.server.stop();
        MyProfileActivity profile = Robolectric.setupActivity(MyProfileActivity.class);
        await(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        click(profile, R.id.ll_verified);
        // With no profile loaded, tapping the verification row starts no activity.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void legacyProfileScreen() throws Exception {
        Harness.signIn("13900000101", "abc123");
        PersonalActivity personal = Robolectric.setupActivity(PersonalActivity.class);
        EditText nickname = personal.findViewById(R.id.edt_nickName);
        // Waiting for the seeded nickname 陈墨言 shows the profile has been loaded into the form.
        await(() -> "陈墨言".equals(nickname.getText().toString()));
        assertEquals("男", text(personal, R.id.tv_sex));
        nickname.setText("");
        click(personal.findViewById(R.id.tv_submit));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        nickname.setText("墨言");

        click(personal.findViewById(R.id.iv_header));
        // A zero-byte picture is rejected with the damaged-image toast, so the header is tapped
        // again for a second pick.
        pick(personal, 110, picture("empty.png", 0));
        assertEquals("所选图片已损坏", ShadowToast.getTextOfLatestToast());
        click(personal.findViewById(R.id.iv_header));
        pick(personal, 110, picture("head.png", 2048));
        click(personal.findViewById(R.id.tv_sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvWomen));
        click(personal.findViewById(R.id.tv_submit));
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject me = Harness.server.find("users", "id", "101");
        assertEquals("墨言", me.getString("nickname"));
        // Choosing 女 stores sex "0" on the server, as in the first profile screen.
        assertEquals("0", me.getString("sex"));
        assertTrue(Harness.server.hasFile(me.getString("avatar")));
        assertEquals("墨言", AccountManger.getInstance().getUserInfo().nickname);
        assertTrue(personal.isFinishing());
    }

    @Test
    public void legacyProfileScreenKeepsTheAvatarAndAnUnsetSex() {
        JSONObject me = Harness.server.find("users", "id", "101");
        // The stored sex is blanked before signIn, so the account and the form both start with no
        // sex.
        me.put("sex", "");
        Harness.signIn("13900000101", "abc123");
        PersonalActivity personal = Robolectric.setupActivity(PersonalActivity.class);
        EditText nickname = personal.findViewById(R.id.edt_nickName);
        await(() -> "陈墨言".equals(nickname.getText().toString()));
        // An unset sex shows as an empty label rather than a default.
        assertEquals("", text(personal, R.id.tv_sex));
        nickname.setText("墨言");
        click(personal.findViewById(R.id.tv_submit));
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("墨言", me.getString("nickname"));
        assertEquals("", me.getString("sex"));
        // No picture was picked, so the seeded avatar path stays unchanged after saving.
        assertEquals("seed/avatar1.png", me.getString("avatar"));
    }
}
