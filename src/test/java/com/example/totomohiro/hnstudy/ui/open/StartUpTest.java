/*
 * Follows the app's first start. The launcher activity found in the manifest shows the terms until
 * its box is ticked, then asks for two storage permissions. Once they are granted it moves to the
 * three-page intro, whose last page opens home. Acceptance is kept between launches within one
 * test, so a later launch goes straight to MainActivity.
 */
package com.example.totomohiro.hnstudy.ui.open;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: first-run terms and permissions, then the intro pages. */
public class StartUpTest extends ServerSupport {

    /** The launcher as Android starts it: the MAIN/LAUNCHER activity of the manifest. */
    private static Activity launch() throws Exception {
        // The launch intent is resolved through the package manager. asSubclass throws if the
        // named class is not an Activity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, launcher).setup().get();
    }

    /** The next screen the activity started (the system's permission request is not a screen of the app). */
    private static String nextScreen(Activity activity) {
        Intent next;
        // Each call takes the next recorded intent off the queue. Intents without a component are
        // skipped and lost, and null means no screen was started.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherShowsTheTermsUntilAcceptedAndGoesHomeAfterwards() throws Exception {
        // The first launch lands on LimitsOfAuthorityActivity and stays open without starting
        // anything.
        Activity first = launch();
        assertTrue(first instanceof LimitsOfAuthorityActivity);
        assertFalse(first.isFinishing());
        assertEquals(View.VISIBLE, first.findViewById(R.id.nextBtn).getVisibility());
        assertNull(nextScreen(first));

        // A second launch behaves the same way, because nothing is remembered until the terms are
        // accepted.
        Activity second = launch();
        assertFalse(second.isFinishing());
        assertNull(nextScreen(second));
        ((CheckBox) second.findViewById(R.id.check)).setChecked(true);
        click(second, R.id.nextBtn);

        // After the box was ticked and next was pressed on the second instance, a third launch
        // finishes at once and starts MainActivity.
        Activity third = launch();
        assertTrue(third.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen(third));
    }

    @Test
    public void termsMustBeTickedThenPermissionsAreAskedAndTheIntroFollows() throws Exception {
        Activity screen = launch();
        ShadowActivity shadow = shadowOf(screen);

        // Without the tick, pressing next only gives the toast: no permission is requested and no
        // screen is started.
        click(screen, R.id.nextBtn);
        assertEquals("请阅读并同意《服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getLastRequestedPermission());
        assertNull(nextScreen(screen));

        ((CheckBox) screen.findViewById(R.id.check)).setChecked(true);
        click(screen, R.id.nextBtn);
        // Once ticked, the request is recorded with write before read, and still no screen is
        // started.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(asked.requestedPermissions));
        assertNull(nextScreen(screen));

        // the user grants them; the system answers the request
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric does not answer the request by itself. The test therefore calls
        // onRequestPermissionsResult with the recorded code and one PERMISSION_GRANTED per
        // permission, after which the activity starts the intro and finishes.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        assertEquals(FirstOpenActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void introShowsItsButtonOnTheThirdPageWhichOpensHome() {
        // The intro is started directly rather than through the launcher.
        Activity intro = start(FirstOpenActivity.class);
        ViewPager pages = intro.findViewById(R.id.pagerFirst);
        View open = intro.findViewById(R.id.openBtn);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, open.getVisibility());

        // openBtn stays GONE on pages 0 and 1 and only becomes visible on page 2, the last.
        pages.setCurrentItem(1);
        assertEquals(View.GONE, open.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, open.getVisibility());

        click(intro, R.id.openBtn);
        assertEquals(MainActivity.class.getName(), nextScreen(intro));
        assertTrue(intro.isFinishing());
    }
}
