package com.example.totomohiro.hnstudy;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.example.totomohiro.hnstudy.ui.login.LoginInteractor;
import com.example.totomohiro.hnstudy.ui.login.LoginPresenter;
import com.example.totomohiro.hnstudy.ui.login.LoginView;
import com.example.totomohiro.hnstudy.utils.AntiShake;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the Robolectric tests: a fresh server stand-in per test, with hnstudy.server pointing
 * the app at it, and helpers to drive screens and wait for the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public abstract class ServerSupport {

    /** Seeded accounts of stubserver/seed.json. */
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "123456";

    protected StubServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = StubServer.start();
        System.setProperty("hnstudy.server", server.url());
        // utils.AntiShake keeps the last tap in static fields, which outlive a test while the clock starts again
        Field lastViewId = AntiShake.class.getDeclaredField("lastViewId");
        lastViewId.setAccessible(true);
        lastViewId.setInt(null, 0);
        // Glide keeps one instance for the whole JVM: its loads run on pools that Forms.settle watches
        if (!Glide.isSetup()) {
            Glide.setup(new GlideBuilder(RuntimeEnvironment.getApplication())
                    .setDiskCacheService(Forms.picturePool(1))
                    .setResizeService(Forms.picturePool(Math.max(1, Runtime.getRuntime().availableProcessors()))));
        }
    }

    /** Nothing of this test may arrive later, in the next test: a call's answer or a picture. */
    @After
    public void stopServer() {
        Forms.settle();
        server.stop();
        System.clearProperty("hnstudy.server");
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** Sends an SMS code from the screen's button and returns the code the server made. */
    protected String sendCode(Activity activity, int button, String mobile) {
        click(activity, button);
        waitFor(() -> server.smsCode(mobile) != null);
        return server.smsCode(mobile);
    }

    /** Waits until a toast with this text shows. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A password log-in through the app's own LoginInteractor, as the log-in screen does it:
     * "home" when it signed in, "password" when the server refused it.
     */
    protected static String logIn(String mobile, String password) {
        String[] outcome = new String[1];
        new LoginPresenter(new LoginView() {
            @Override
            public void setUsernameError() {
                outcome[0] = "user";
            }

            @Override
            public void setPasswordError() {
                outcome[0] = "password";
            }

            @Override
            public void navigateToHome() {
                outcome[0] = "home";
            }

            @Override
            public void codeError() {
                outcome[0] = "code";
            }
        }, new LoginInteractor()).validateCredentials(mobile, password);
        waitFor(() -> outcome[0] != null);
        return outcome[0];
    }

    /** Signs in and waits until the user's details are stored, as after the log-in screen. */
    protected static void signIn(String mobile, String password) {
        assertEquals("home", logIn(mobile, password));
        waitFor(() -> mobile.equals(SP_Utils.getUser().getString("mobile", "")));
        // the log-in screen keeps the number it signed in with
        SP_Utils.getEditor("phone").putString("phone", mobile).apply();
    }

    /** What the server serves at an address it answered for a file, loaded as Glide and java.net.URL load it. */
    protected static byte[] fetch(String address) throws IOException {
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks a view; ButterKnife re-enables clicks through the main looper, so it is idled. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** What Glide was asked to draw into the view, or null. */
    protected static Object glideModel(View view) {
        Object request = view.getTag();
        if (request == null) {
            return null;
        }
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
