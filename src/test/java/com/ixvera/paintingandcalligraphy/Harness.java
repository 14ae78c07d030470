package com.ixvera.paintingandcalligraphy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.BackgroundThread;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.paintingandcalligraphy.base.app.BaseRequestApi;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;
import com.ixvera.paintingandcalligraphy.base.utils.CommonConfig;
import com.ixvera.paintingandcalligraphy.login.bean.LoginResponse;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.app.PictureAppMaster;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * What the app's tests share: the REST server stand-in, a fresh start of the app, waiting for
 * replies, and what the screen shows. Robolectric keeps static state (ARouter, singletons,
 * EventBus, Glide) from one test to the next; restart() clears it and runs AppApplication.onCreate again,
 * as a new process would.
 */
public final class Harness {
    public static Server server;

    /**
     * Starts a server stand-in with an empty store, points the app at it and starts the app afresh.
     */
    public static AppApplication start() throws IOException {
        server = Server.start(0);
        List<?> sent = sent();
        synchronized (sent) {
            sent.clear();
        }
        BaseRequestApi.BASE_URL = server.url();
        return restart();
    }

    /** Adds count copies of work 201 (春山图) to the server's store, ids 90, 91, ..., for lists longer than a page. */
    public static void copiesOfWork201(int count) {
        for (int i = 0; i < count; i++) {
            JSONObject work = (JSONObject) server.find("crafts", "id", "201").clone();
            work.put("id", "9" + i);
            server.table("crafts").add(work);
        }
    }

    /** Lets the test's last replies reach its own screens, then stops the server stand-in. */
    public static void stop() {
        if (server != null) {
            settle();
            server.stop();
            server = null;
        }
    }

    /**
     * Clears the static state of the app and its libraries, then runs AppApplication.onCreate.
     */
    public static AppApplication restart() {
        clear(ARouter.class, "hasInit");
        clear(forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit");
        LogisticsCenter.suspend();
        for (Class<?> type : new Class<?>[]{NetSetting.class, AccountManger.class, AppManager.class, SpUtils.class}) {
            clear(type, "instance");
        }
        clear(EventBus.class, "defaultInstance");
        clear(CommonConfig.class, "headers");
        clear(PictureAppMaster.class, "mInstance");
        Glide.tearDown();
        // ButterKnife drops taps until its posted re-enable runs, which a test's end may have cleared
        releaseTapGuards();
        LostRoute.path = null;
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        // a route whose screen the app does not have yet goes to LostRoute
        RouteMeta lost = RouteMeta.build(RouteType.PROVIDER, LostRoute.class, "/harness/lost", "harness", -1, 0);
        Class<?> warehouse = forName("com.alibaba.android.arouter.core.Warehouse");
        Map<String, RouteMeta> providers = get(warehouse, "providersIndex");
        Map<String, RouteMeta> routes = get(warehouse, "routes");
        providers.put(DegradeService.class.getName(), lost);
        routes.put("/harness/lost", lost);
        return app;
    }

    /**
     * Lets the next tap through the guards against double taps (ButterKnife's, the app's and
     * PictureSelector's), which would drop it within their interval of the last one.
     */
    public static void releaseTapGuards() {
        set(DebouncingOnClickListener.class, "enabled", true);
        set(com.ixvera.paintingandcalligraphy.base.utils.DoubleUtils.class, "lastClickTime", 0L);
        set(com.ixvera.base.utils.CommonUtil.class, "lastClickTime", 0L);
        set(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
    }

    /**
     * Runs the main looper until the condition holds (replies come from other threads), for at
     * most 5 seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until every request sent so far is answered and its answer handled (three threads send
     * them, so the answers of an earlier state may otherwise come after those of a later one; a
     * fourth parses each answer before the main thread gets it).
     */
    public static void settle() {
        List<?> sent = sent();
        AtomicBoolean parsed = new AtomicBoolean();
        do {
            await(() -> {
                synchronized (sent) {
                    return sent.isEmpty();
                }
            });
            parsed.set(false);
            BackgroundThread.post(() -> parsed.set(true));
            await(parsed::get);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!sent.isEmpty());
    }

    /** The requests of the app's one queue not answered yet (a test's end leaves its own behind). */
    private static List<?> sent() {
        try {
            Field queue = CallServer.class.getDeclaredField("queue");
            Field running = RequestQueue.class.getDeclaredField("running");
            queue.setAccessible(true);
            running.setAccessible(true);
            return (List<?>) running.get(queue.get(CallServer.getRequestInstance()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The last dialog of this type shown, or null (another dialog may have come over it). */
    public static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /**
     * The ARouter path of the screen the app started last, or the path it asked for when the app
     * has no screen for it yet; null when it went nowhere.
     */
    public static String routeTaken() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return LostRoute.path;
        }
        Map<String, RouteMeta> routes = get(forName("com.alibaba.android.arouter.core.Warehouse"), "routes");
        for (RouteMeta meta : routes.values()) {
            if (meta.getDestination().getName().equals(intent.getComponent().getClassName())) {
                return meta.getPath();
            }
        }
        return null;
    }

    /**
     * The texts of the shown text views under view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Signs in as the stand-in's user with this mobile (the seed users' password is abc123) and
     * keeps the session as the login screen does after a login.
     */
    public static UserInfo signIn(String mobile, String password) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginResponse[] reply = new LoginResponse[1];
        ProRequest.get(activity).setUrl(LoginRequestApi.getUrl("/user/login"))
                .addParam("mobile", mobile).addParam("password", password).addParam("client", "1")
                .build().postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        reply[0] = data;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        throw new AssertionError(code + " " + msg);
                    }
                });
        await(() -> reply[0] != null);
        AccountManger.getInstance().setUserInfo(reply[0].data.user);
        AccountManger.getInstance().setPhone(mobile);
        AccountManger.getInstance().setUserToken(reply[0].data.getToken());
        AccountManger.getInstance().setUserId(reply[0].data.user.getId() + "");
        CommonConfig.setHeaders();
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        return reply[0].data.user;
    }

    /**
     * Where ARouter reports a path no screen is registered for.
     */
    public static class LostRoute implements DegradeService {
        static String path;

        @Override
        public void onLost(Context context, Postcard postcard) {
            path = postcard.getPath();
        }

        @Override
        public void init(Context context) {
        }
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void clear(Class<?> type, String name) {
        set(type, name, null);
    }

    /** Sets a static field; null clears it (false for a boolean). */
    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value == null && field.getType() == boolean.class ? (Object) false : value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
