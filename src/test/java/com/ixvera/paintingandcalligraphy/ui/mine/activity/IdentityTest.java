/*
 * Drives the real-name and artist-application screens through Robolectric, starting from the mine
 * page of user 104, and checks both what the screens show and what the in-test server stores.
 * setUp sets that user's row to userType "1" and grants camera and storage permissions before any
 * screen opens. The forms are walked with step tables: each row fills one field or photo slot,
 * taps submit and expects the toast for the next missing item, so the order of the form's checks
 * is tested one item at a time. Audit results come from the server's review call, and event 122 is
 * posted so the open mine page shows them.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.mine.MineTest.mine;
import static com.ixvera.paintingandcalligraphy.Screens.next;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.ui.WebViewActivity;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * H3 real-name authentication and H4 the artist application, with their status pages.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    /**
     * The user 104 row returned by the server's find; setUp and the tests write fields into it
     * before the mine page is opened.
     */
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        me = Harness.server.find("users", "id", "104");
        me.put("userType", "1");
        // Grants are made on the application, before any activity is built, so every screen of the
        // test sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /** Takes a photo with the camera (album false) or picks it from the album for the slot tapped. */
    private static void photo(Activity activity, int slot, boolean album) throws Exception {
        // Tapping a slot opens a chooser dialog; its album or camera entry starts the picker,
        // which pick then answers with a 2048-byte file.
        click(activity.findViewById(slot));
        click(ShadowDialog.getLatestDialog().findViewById(album ? R.id.tv_photo_album : R.id.tv_take_pictures));
        // pick asserts the request code, so 188 must stay paired with the album and 909 with the
        // camera.
        pick(activity, album ? 188 : 909, picture("photo.png", 2048));
        // Waits until the chooser dialog has closed, so the next step does not tap into a dialog
        // that is still showing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void realNameChecksAgreementAndSubmit() throws Exception {
        // With autonymFlag "0" the "become expert" entry opens the not-verified dialog instead of
        // a form; its right button leads to RealNameActivity.
        me.put("autonymFlag", "0");
        click(mine("13900000104"), R.id.ll_tobe_expert);
        assertEquals("您还未实名认证", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        RealNameActivity form = next(RealNameActivity.class);
        // Each row is {view to fill before submitting, or null, toast expected after submitting};
        // the first row submits the empty form, and the last fills the hand-held photo and expects
        // the agreement prompt.
        Object[][] steps = {{null, "请输入您的姓名"}, {R.id.et_name, "请输入您的身份证号"},
                {R.id.et_identity_number, "请上传身份证人像面"}, {R.id.iv_add_positive, "请上传身份证国徽面"},
                {R.id.iv_add_opposite, "请上传手持身份证"}, {R.id.iv_add_hold, "请阅读并同意《认证协议》"}};
        for (Object[] step : steps) {
            if (step[0] != null) {
                int id = (int) step[0];
                if (form.findViewById(id) instanceof EditText) {
                    ((EditText) form.findViewById(id)).setText(id == R.id.et_name ? "苏晚晴" : "110101199001011234");
                } else {
                    // Only the reverse-side slot is filled from the camera, so both picker paths
                    // and both request codes are exercised.
                    photo(form, id, id != R.id.iv_add_opposite);
                }
            }
            click(form.findViewById(R.id.tv_confrim));
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }

        click(form.findViewById(R.id.tv_agree));
        // One-element array so the lambda can hand the started intent out; a captured local must
        // be effectively final.
        Intent[] shown = new Intent[1];
        await(() -> (shown[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), shown[0].getComponent().getClassName());
        assertTrue(shown[0].getStringExtra(WebViewActivity.CONTENT).contains("认证协议"));

        // Ticking the agreement box is the only step left after the table, so this submit is the
        // first that succeeds.
        click(form.findViewById(R.id.img_agree));
        click(form.findViewById(R.id.tv_confrim));
        await(() -> "提交认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        assertEquals("认证审核提交成功", text(next(SubmitStatusActivity.class), R.id.tv_status));
        // A successful submit stores a certification with auditStatus "1", and each of the three
        // photo URLs must name a file the server received.
        JSONObject certification = Harness.server.find("certifications", "userId", "104");
        assertEquals("1", certification.getString("auditStatus"));
        assertEquals("苏晚晴", certification.getString("realName"));
        for (String photo : new String[]{"frontUrl", "reverseUrl", "handheldUrl"}) {
            assertTrue(Harness.server.hasFile(certification.getString(photo)));
        }
    }

    @Test
    public void realNameStatusPages() {
        // The certification is seeded with auditStatus "1" before the mine page loads, so the
        // entry goes straight to the waiting status page, which has no back button.
        me.put("autonymFlag", "0");
        JSONObject certification = new JSONObject();
        certification.put("userId", "104");
        certification.put("realName", "苏晚晴");
        certification.put("auditStatus", "1");
        Harness.server.table("certifications").add(certification);
        View main = mine("13900000104");
        click(main, R.id.ll_tobe_expert);
        SubmitStatusActivity waiting = next(SubmitStatusActivity.class);
        assertEquals("认证审核中", text(waiting, R.id.tv_status));
        assertFalse(waiting.findViewById(R.id.tv_back).isShown());

        // the profile's real-name row shows the state and leads to the same page
        Harness.server.review("104", false, "照片不清晰");
        // The header opens the profile, whose real-name row shows the rejected state once the
        // review has been applied.
        click(main, R.id.riv_header);
        MyProfileActivity profile = next(MyProfileActivity.class);
        await(() -> "已驳回".equals(text(profile, R.id.tv_verified)));
        click(profile, R.id.ll_verified);
        SubmitStatusActivity rejected = next(SubmitStatusActivity.class);
        assertEquals("认证审核失败", text(rejected, R.id.tv_status));
        // On the failed page, back closes it and opens a new RealNameActivity with an empty name
        // field.
        click(rejected, R.id.tv_back);
        assertTrue(rejected.isFinishing());
        assertEquals("", text(next(RealNameActivity.class), R.id.et_name));

        // The row is put back to "1", the value a fresh submit stores, before the approving
        // review.
        certification.put("auditStatus", "1");
        Harness.server.review("104", true, null);
        EventBus.getDefault().post(new GeneralMessageEvent<>(122));
        await(() -> "已认证".equals(text(main, R.id.tv_auth)));
        // After approval the entry row holds only its label and the arrow, so no other text is
        // left on it.
        assertEquals(Arrays.asList("成为艺术家", "›"), Harness.texts(main.findViewById(R.id.ll_tobe_expert)));
    }

    @Test
    public void artistFormKeepsNoPhotoWhoseUploadFailed() throws Exception {
        // autonymFlag is not changed here, so the entry opens the artist form directly.
        click(mine("13900000104"), R.id.ll_tobe_expert);
        TobePainterActivity form = next(TobePainterActivity.class);
        for (int id : new int[]{R.id.et_name, R.id.et_certificate_name, R.id.et_certificate_no}) {
            ((EditText) form.findViewById(id)).setText("一级美术师");
        }
        click(form.findViewById(R.id.iv_add_positive));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        // The server is stopped after the album is chosen but before the picture comes back, so
        // only the upload fails.
        Harness.server.stop();
        pick(form, 188, picture("photo.png", 2048));
        await(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        click(form.findViewById(R.id.tv_confrim));
        // Submitting with the three text fields filled still asks for the certificate photo, which
        // shows the failed picture was not kept in the slot.
        assertEquals("上传资质证书照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusPageWithoutAStatusShowsWaiting() {
        // The status page is built straight from an intent with type "1" and no status, and shows
        // the waiting text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitStatusActivity.class).putExtra("type", "1");
        assertEquals("认证审核中", text(Robolectric.buildActivity(SubmitStatusActivity.class, intent).setup().get(), R.id.tv_status));
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_tips)).getText().toString();
    }

    /**
     * Same step scheme as the real-name test: empty form first, then name, certificate name,
     * certificate number and album photo, each followed by the toast for the next item. The agree
     * and submit taps at the end leave the resulting page to the caller.
     */
    private void fillArtistForm(TobePainterActivity form) throws Exception {
        Object[][] steps = {{null, "请输入荣誉称号名称"}, {R.id.et_name, "请输入证书名称"},
                {R.id.et_certificate_name, "请输入证书编号"}, {R.id.et_certificate_no, "上传资质证书照片"},
                {R.id.iv_add_positive, "请阅读并同意《认证协议》"}};
        for (Object[] step : steps) {
            if (step[0] != null) {
                int id = (int) step[0];
                if (id == R.id.iv_add_positive) {
                    photo(form, id, true);
                } else {
                    ((EditText) form.findViewById(id)).setText("一级美术师");
                }
            }
            click(form.findViewById(R.id.tv_confrim));
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        click(form.findViewById(R.id.img_agree));
        click(form.findViewById(R.id.tv_confrim));
    }

    @Test
    public void artistApplicationRejectedResubmittedThenExpert() throws Exception {
        View main = mine("13900000104");
        click(main, R.id.ll_tobe_expert);
        TobePainterActivity form = next(TobePainterActivity.class);
        assertEquals("成为艺术家", text(form, R.id.center_title));
        // Choosing the painter entry in the type dialog and confirming sets the type text; the
        // stored application then has type "2".
        click(form.findViewById(R.id.tv_artist_type));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_painter));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("画家", text(form, R.id.tv_artist_type));
        fillArtistForm(form);
        assertEquals("认证审核提交成功", text(next(SubmitStatusActivity.class), R.id.tv_status));
        assertTrue(form.isFinishing());
        JSONObject application = Harness.server.find("applications", "userId", "104");
        // A new application is stored with state "0" and an uploaded certificate file.
        assertEquals("0", application.getString("state"));
        assertEquals("2", application.getString("type"));
        assertTrue(Harness.server.hasFile(application.getString("certificateUrl")));

        // A rejecting review makes the same entry open the failed status page instead of the form.
        Harness.server.review("104", false, "证书不清晰");
        click(main, R.id.ll_tobe_expert);
        SubmitStatusActivity rejected = next(SubmitStatusActivity.class);
        assertEquals("认证审核失败", text(rejected, R.id.tv_status));
        click(rejected, R.id.tv_back);
        // the form stays open for the rejected application: the next page is the one of the new one
        fillArtistForm(next(TobePainterActivity.class));
        assertEquals("认证审核提交成功", text(next(SubmitStatusActivity.class), R.id.tv_status));

        Harness.settle();
        Harness.server.review("104", true, null);
        EventBus.getDefault().post(new GeneralMessageEvent<>(122));
        // After the approving review and event 122 the role text changes, and the entry opens the
        // form under its expert title with the artist-type row hidden.
        await(() -> "艺术家".equals(text(main, R.id.tv_role)));
        click(main, R.id.ll_tobe_expert);
        TobePainterActivity expert = next(TobePainterActivity.class);
        assertEquals("成为专家", text(expert, R.id.center_title));
        assertFalse(expert.findViewById(R.id.ll_artist_type).isShown());
    }
}
