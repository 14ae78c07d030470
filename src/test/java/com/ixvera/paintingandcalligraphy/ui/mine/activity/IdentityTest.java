package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.base.ui.WebViewActivity;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * H3 real-name authentication and H4 the artist application, with their status pages.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        me = Harness.server.find("users", "id", "104");
        me.put("userType", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /** Takes a photo with the camera (album false) or picks it from the album for the slot tapped. */
    private static void photo(Activity activity, int slot, boolean album) throws Exception {
        click(activity.findViewById(slot));
        click(ShadowDialog.getLatestDialog().findViewById(album ? R.id.tv_photo_album : R.id.tv_take_pictures));
        pick(activity, album ? 188 : 909, picture("photo.png", 2048));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void realNameChecksAgreementAndSubmit() throws Exception {
        me.put("autonymFlag", "0");
        Harness.signIn("13900000104", "123456");
        RealNameActivity form = Robolectric.buildActivity(RealNameActivity.class,
                new Intent().putExtra("status", "")).setup().get();
        Object[][] steps = {{null, "请输入您的姓名"}, {R.id.et_name, "请输入您的身份证号"},
                {R.id.et_identity_number, "请上传身份证人像面"}, {R.id.iv_add_positive, "请上传身份证国徽面"},
                {R.id.iv_add_opposite, "请上传手持身份证"}, {R.id.iv_add_hold, "请阅读并同意《认证协议》"}};
        for (Object[] step : steps) {
            if (step[0] != null) {
                int id = (int) step[0];
                if (form.findViewById(id) instanceof EditText) {
                    ((EditText) form.findViewById(id)).setText(id == R.id.et_name ? "苏晚晴" : "110101199001011234");
                } else {
                    photo(form, id, id != R.id.iv_add_opposite);
                }
            }
            click(form.findViewById(R.id.tv_confrim));
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }

        click(form.findViewById(R.id.tv_agree));
        Intent[] shown = new Intent[1];
        await(() -> (shown[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), shown[0].getComponent().getClassName());
        assertTrue(shown[0].getStringExtra(WebViewActivity.CONTENT).contains("认证协议"));

        click(form.findViewById(R.id.img_agree));
        click(form.findViewById(R.id.tv_confrim));
        await(() -> "提交认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        assertEquals("认证审核提交成功", text(next(SubmitStatusActivity.class), R.id.tv_status));
        JSONObject certification = Harness.server.find("certifications", "userId", "104");
        assertEquals("1", certification.getString("auditStatus"));
        assertEquals("苏晚晴", certification.getString("realName"));
        for (String photo : new String[]{"frontUrl", "reverseUrl", "handheldUrl"}) {
            assertTrue(Harness.server.hasFile(certification.getString(photo)));
        }
    }

    /** The profile's real-name row shows the certification's state and leads to its status page. */
    private SubmitStatusActivity statusFromProfile(String label) {
        MyProfileActivity profile = Robolectric.setupActivity(MyProfileActivity.class);
        await(() -> label.equals(text(profile, R.id.tv_verified)));
        click(profile.findViewById(R.id.ll_verified));
        return next(SubmitStatusActivity.class);
    }

    @Test
    public void realNameStatusPages() {
        me.put("autonymFlag", "0");
        JSONObject certification = new JSONObject();
        certification.put("userId", "104");
        certification.put("realName", "苏晚晴");
        certification.put("auditStatus", "1");
        Harness.server.table("certifications").add(certification);
        Harness.signIn("13900000104", "123456");

        SubmitStatusActivity waiting = statusFromProfile("待审核");
        assertEquals("认证审核中", text(waiting, R.id.tv_status));
        assertFalse(waiting.findViewById(R.id.tv_back).isShown());

        Harness.server.review("104", false, "照片不清晰");
        SubmitStatusActivity rejected = statusFromProfile("已驳回");
        assertEquals("认证审核失败", text(rejected, R.id.tv_status));
        click(rejected.findViewById(R.id.tv_back));
        assertTrue(rejected.isFinishing());
        RealNameActivity form = next(RealNameActivity.class);
        assertEquals("", text(form, R.id.et_name));

        certification.put("auditStatus", "1");
        Harness.server.review("104", true, null);
        assertEquals("认证审核成功", text(statusFromProfile("已认证"), R.id.tv_status));
    }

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
    public void artistApplicationRejectedThenResubmitted() throws Exception {
        Harness.signIn("13900000104", "123456");
        TobePainterActivity form = Robolectric.buildActivity(TobePainterActivity.class,
                new Intent().putExtra("role", "1")).setup().get();
        assertEquals("成为艺术家", text(form, R.id.center_title));
        fillArtistForm(form);
        SubmitStatusActivity submitted = next(SubmitStatusActivity.class);
        assertEquals("认证审核提交成功", text(submitted, R.id.tv_status));
        assertTrue(form.isFinishing());
        JSONObject application = Harness.server.find("applications", "userId", "104");
        assertEquals("0", application.getString("state"));
        assertTrue(Harness.server.hasFile(application.getString("certificateUrl")));

        Harness.server.review("104", false, "证书不清晰");
        SubmitStatusActivity rejected = Robolectric.buildActivity(SubmitStatusActivity.class, new Intent()
                .putExtra("type", "2").putExtra("status", "2").putExtra("reason", "证书不清晰")).setup().get();
        assertEquals("认证审核失败", text(rejected, R.id.tv_status));
        click(rejected.findViewById(R.id.tv_back));
        // the form stays open for the rejected application: the next page is the one of the new one
        fillArtistForm(next(TobePainterActivity.class));
        assertEquals("认证审核提交成功", text(next(SubmitStatusActivity.class), R.id.tv_status));
        Harness.server.review("104", true, null);
        assertEquals("2", me.getString("userType"));
    }
}
