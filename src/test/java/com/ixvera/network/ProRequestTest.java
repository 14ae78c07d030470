package com.ixvera.network;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.paintingandcalligraphy.base.app.BaseRequestApi;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ServerRule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.ServerRule.await;
import static server.ServerRule.code;
import static server.ServerRule.send;

/**
 * Requests through ProRequest to the server stand-in: SMS codes, config texts, uploads, and the
 * failures the callbacks hear of.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProRequestTest {

    private static final String PHONE = "13800000002";

    @Rule
    public ServerRule rule = new ServerRule();

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void smsCodeIsCheckedPerPhoneAndEvent() {
        String code = code(activity, PHONE, "verifyPhone");
        assertTrue(code.matches("\\d{6}"));
        MyBaseResponse<?> ok = (MyBaseResponse<?>) send(activity, true, "/sms/checkSend",
                "mobile", PHONE, "captcha", code, "event", "verifyPhone");
        assertEquals(1, ok.code);
        // a server-side failure reaches onFail with the server's code and message
        assertEquals("0 验证码错误", send(activity, true, "/sms/checkSend",
                "mobile", PHONE, "captcha", code, "event", "changePhone"));
        assertEquals("0 请输入正确的手机号", send(activity, false, "/sms/aliSend", "mobile", "1380000", "event", "login"));
    }

    @Test
    public void configTextIsServedByGroupAndName() {
        MyBaseResponse<?> privacy = (MyBaseResponse<?>) send(activity, true,
                "/config/queryByConfigGroupAndConfigName", "configGroup", "protocol", "configName", "privacy");
        assertTrue(String.valueOf(privacy.data).contains("隐私政策"));
    }

    @Test
    public void uploadNeedsALoginAndIsServedBack() throws Exception {
        File image = new File(activity.getCacheDir(), "photo.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        Files.write(image.toPath(), bytes);
        assertEquals("-201 请先登录", upload(image));

        send(activity, false, "/user/register", "mobile", PHONE, "password", "abc123",
                "captcha", code(activity, PHONE, "register"));
        MyBaseResponse<?> login = (MyBaseResponse<?>) send(activity, false, "/user/login",
                "mobile", PHONE, "password", "abc123");
        String token = JSON.parseObject(String.valueOf(login.data)).getString("token");
        NetSetting.getInstance().setHeaders(Collections.<String, Object>singletonMap("token", token));
        String path = String.valueOf(upload(image));
        assertTrue(path, path.matches("\\d{4}-\\d\\d-\\d\\d/\\d+\\.png"));
        try (InputStream in = new URL(BaseRequestApi.BASE_URL + "/" + path).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void noServerAtTheAddressGivesMinus1000() {
        BaseRequestApi.BASE_URL = "http://127.0.0.1:1";
        assertEquals("-1000 网络连接失败，请稍后重试", send(activity, false, "/user/login", "mobile", PHONE));
    }

    /** Uploads the file as the app does: the data of the reply, or "code msg". */
    private Object upload(File file) {
        Map<String, List<String>> images = new HashMap<>();
        images.put("files", Collections.singletonList(file.getPath()));
        Object[] reply = new Object[1];
        ProRequest.get(activity).setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli")).upLoadImages(images)
                .build().uploadFiles(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        reply[0] = data.data;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        reply[0] = code + " " + msg;
                    }
                });
        await(() -> reply[0] != null);
        return reply[0];
    }
}
