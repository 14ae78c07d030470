/*
 * Tests ProRequest against the local Server that Harness starts fresh for each test and stops
 * afterwards. Each request is sent through send or upload, and await turns its callback into one
 * value: the reply's data as text, or "code msg" on failure. storeToken saves a token the way a
 * login does and passes the rebuilt headers to NetSetting, so later requests carry it. The upload
 * test relies on this order: a rejected token, then register and log in, then a stored token that
 * works.
 */
package com.ixvera.network;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.base.app.BaseRequestApi;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.CommonConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Requests through ProRequest to the server stand-in: config texts, uploads with the stored token,
 * and the failures the callbacks hear of.
 */
@RunWith(RobolectricTestRunner.class)
public class ProRequestTest {

    private static final String PHONE = "13800000002";

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        // The activity is the context handed to ProRequest.get and supplies the cache directory
        // for the upload file.
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        // stop first waits for outstanding requests to be answered, then shuts the server down.
        Harness.stop();
    }

    @Test
    public void configTextIsServedByGroupAndName() {
        // Params are given as alternating name and value pairs.
        Object privacy = send("/config/queryByConfigGroupAndConfigName", "configGroup", "protocol", "configName", "privacy");
        assertTrue(String.valueOf(privacy).contains("隐私政策"));
        // a server-side failure reaches onFail with the server's code and message
        assertEquals("0 配置不存在", send("/config/queryByConfigGroupAndConfigName", "configGroup", "protocol", "configName", "x"));
    }

    @Test
    public void uploadNeedsTheStoredTokenAndIsServedBack() throws Exception {
        File image = new File(activity.getCacheDir(), "photo.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        Files.write(image.toPath(), bytes);
        storeToken("expired");
        // the -201 reply passes through TokenInterceptor, which signs the user out, and reaches onFail
        assertEquals("-201 请先登录", upload(image));
        // The -201 reply has signed the user out by the time onFail runs.
        assertFalse(AccountManger.getInstance().isLogin());

        // The data of the SMS reply is the code that register needs as its captcha.
        String code = String.valueOf(send("/sms/aliSend", "mobile", PHONE, "event", "register"));
        send("/user/register", "mobile", PHONE, "password", "abc123", "captcha", code);
        // The login reply's data is JSON text, and its token field becomes the stored token.
        storeToken(JSON.parseObject(String.valueOf(send("/user/login", "mobile", PHONE, "password", "abc123"))).getString("token"));
        String path = String.valueOf(upload(image));
        // The server returns a relative path: a dashed date folder of 4, 2 and 2 digits, a slash,
        // a number, then .png.
        assertTrue(path, path.matches("\\d{4}-\\d\\d-\\d\\d/\\d+\\.png"));
        // The same bytes must come back from BASE_URL joined with that path.
        try (InputStream in = new URL(BaseRequestApi.BASE_URL + "/" + path).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void noServerAtTheAddressGivesMinus1000() {
        // Nothing listens on port 1 of the loopback address. BASE_URL is static, and the next
        // setUp's Harness.start resets it to the server's URL.
        BaseRequestApi.BASE_URL = "http://127.0.0.1:1";
        // The failed connection reaches onFail as -1000 without any reply from a server.
        assertEquals("-1000 网络连接失败，请稍后重试", send("/user/login", "mobile", PHONE));
    }

    /** Stores the token as a login does and hands the rebuilt headers to NetSetting. */
    private void storeToken(String token) {
        AccountManger.getInstance().setUserToken(token);
        CommonConfig.setHeaders();
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
    }

    /** Posts the params (name, value, ...): the data of the reply as text, or "code msg". */
    private Object send(String path, String... params) {
        ProRequest.RequestBuilder builder = ProRequest.get(activity).setUrl(BaseRequestApi.getUrl(path));
        // An odd number of params throws ArrayIndexOutOfBoundsException at params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            builder.addParam(params[i], params[i + 1]);
        }
        return await(builder.build()::postAsync);
    }

    /** Uploads the file as the app does: the data of the reply, or "code msg". */
    private Object upload(File file) {
        Map<String, List<String>> images = new HashMap<>();
        // The file's path is sent under the key "files" as a one-element list.
        images.put("files", Collections.singletonList(file.getPath()));
        return await(ProRequest.get(activity).setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli"))
                .upLoadImages(images).build()::uploadFiles);
    }

    private static Object await(Consumer<ICallback> request) {
        // A one-element array lets the anonymous callback store its result, since it cannot assign
        // a local variable.
        Object[] reply = new Object[1];
        request.accept(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                // If the reply's data is null, reply[0] stays null and the wait below times out.
                reply[0] = data.data;
            }

            @Override
            public void onFail(int code, String msg) {
                // For example, code -201 with its message gives "-201 请先登录".
                reply[0] = code + " " + msg;
            }
        });
        // This idles the main looper until a callback has run, failing with "timed out" after 5
        // seconds.
        Harness.await(() -> reply[0] != null);
        return reply[0];
    }
}
