package com.dortelor.weixun_android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.ImageView;

import com.dortelor.weixun_android.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StandInServer;

/**
 * Starts the stand-in server on a free port for each test, points the app at it with the server
 * setting, and signs users in as the login screen would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected String base;

    @Before
    public void startServer() {
        server = new StandInServer();
        base = "http://127.0.0.1:" + server.start(0) + "/";
        System.setProperty("weixun.server", base);
    }

    @After
    public void stopServer() {
        // Runs what the test left queued, such as the end of ButterKnife's click debouncing,
        // which would otherwise keep ignoring clicks in the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // App sets Picasso's one instance, and the next test makes a new App in this class loader.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        System.clearProperty("weixun.server");
        server.stop();
    }

    /**
     * Logs the mobile in with a fresh code (creating the user) and returns the login's data.
     */
    protected JsonObject login(String mobile) throws Exception {
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(base + "api/app/checkCode/?mobile=" + mobile).build()).execute().close();
        String body = "{\"username\":\"" + mobile + "\",\"checkCode\":\"" + server.codeFor(mobile) + "\",\"type\":\"1\"}";
        String reply = client.newCall(new Request.Builder().url(base + "api/app/login/")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().body().string();
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Signs the app in as that mobile, storing what LoginTelActivity stores.
     */
    protected JsonObject signIn(String mobile) throws Exception {
        JsonObject data = login(mobile);
        SPUtils.setStringData("userId", data.get("userId").getAsString());
        SPUtils.setStringData("token", data.get("token").getAsString());
        SPUtils.setIntData("level", data.get("level").getAsInt());
        SPUtils.setBooleanData("isLogin", true);
        SPUtils.setStringData("userMobile", mobile);
        SPUtils.setStringData("userName", data.get("userName").getAsString());
        return data;
    }

    /**
     * Signs the app in as a member: the level is raised in the server this test started.
     */
    protected JsonObject signInMember(String mobile) throws Exception {
        JsonObject data = signIn(mobile);
        server.user(mobile).level = 2;
        SPUtils.setIntData("level", 2);
        return data;
    }

    /**
     * Grants what a user can grant with the screens' request on Android 11 and later, where
     * background location can't be asked for together with coarse and fine.
     */
    protected static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Runs the main looper until the condition holds, as requests answer on other threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until Picasso has put a fetched picture in the view. */
    protected static void waitForPicture(ImageView view) {
        waitFor(() -> {
            // Picasso hands finished pictures over in batches after 200 ms of the paused clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
    }
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
