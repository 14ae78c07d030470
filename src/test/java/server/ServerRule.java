package server;

import android.app.Activity;
import android.os.Looper;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;

import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.paintingandcalligraphy.base.app.BaseRequestApi;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the REST server stand-in on a free loopback port for each test and points the app's server
 * setting at it; afterwards stops it and clears the network layer's static state (NetSetting).
 */
public class ServerRule extends ExternalResource {

    public Server server;
    private String url;

    @Override
    protected void before() throws Throwable {
        server = Server.start(0);
        url = BaseRequestApi.BASE_URL;
        BaseRequestApi.BASE_URL = server.url();
    }

    @Override
    protected void after() {
        server.stop();
        BaseRequestApi.BASE_URL = url;
        try {
            Field instance = NetSetting.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends params (name, value, ...) to the path through ProRequest (GET or POST) and waits for the
     * reply: the envelope with data as text, or "code msg" when it reached onFail.
     */
    public static Object send(Activity activity, boolean get, String path, String... params) {
        ProRequest.RequestBuilder builder = ProRequest.get(activity).setUrl(BaseRequestApi.getUrl(path));
        for (int i = 0; i < params.length; i += 2) {
            builder.addParam(params[i], params[i + 1]);
        }
        Object[] reply = new Object[1];
        ICallback<MyBaseResponse<String>> callback = new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                reply[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
                reply[0] = code + " " + msg;
            }
        };
        if (get) {
            builder.build().getAsync(callback);
        } else {
            builder.build().postAsync(callback);
        }
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** The SMS code /sms/aliSend gives the phone for the event. */
    @SuppressWarnings("unchecked")
    public static String code(Activity activity, String mobile, String event) {
        return ((MyBaseResponse<String>) send(activity, false, "/sms/aliSend", "mobile", mobile, "event", event)).data;
    }

    /**
     * Runs the main looper until the condition holds (replies arrive from other threads), at most 10 s.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
