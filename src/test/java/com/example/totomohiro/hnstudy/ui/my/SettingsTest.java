/*
 * Covers the settings screen and the small screens near it: logging out, clearing the cache, menu
 * navigation, the about screen's version and update check, the mini-program dialog, feedback and
 * the web view. nextScreen returns the class of the activity the last click started, because
 * Robolectric records started intents instead of launching them. Dialogs are reached through
 * ShadowDialog.getLatestDialog, and their button handlers run once the main looper is idled.
 */
package com.example.totomohiro.hnstudy.ui.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;
import com.example.totomohiro.hnstudy.ui.my.about.AboutActivity;
import com.example.totomohiro.hnstudy.ui.my.about.QRCodeActivity;
import com.example.totomohiro.hnstudy.ui.my.applets.AppletsActivity;
import com.example.totomohiro.hnstudy.ui.my.info.MyInfoActivity;
import com.example.totomohiro.hnstudy.ui.my.setting.FeedBackActivity;
import com.example.totomohiro.hnstudy.ui.my.setting.SecurityActivity;
import com.example.totomohiro.hnstudy.ui.my.setting.SettingActivity;
import com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone.ModifyPhone1Activity;
import com.example.totomohiro.hnstudy.ui.my.setting.remove.RemoveAccountActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, about, the mini program, and the small screens around them. */
public class SettingsTest extends ServerSupport {

    /**
     * Each call consumes one recorded start, so it reflects the click made just before it.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logOutClearsTheSignIn() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(SettingActivity.class);
        click(screen, R.id.signOutBtn);
        // Logging out asks for confirmation first, and the positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SP_Utils.isSign());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clearingTheCacheShowsZero() throws IOException {
        // A 64 KiB file in the app's cache directory makes the size label read something other
        // than 0M before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin"))) {
            out.write(new byte[64 * 1024]);
        }
        Activity screen = start(SettingActivity.class);
        assertNotEquals("0M", text(screen.getWindow().getDecorView(), R.id.clearText));

        click(screen, R.id.clearBtn);
        // After clearing, the label reads 0M and the cache directory has no entries, so the files
        // themselves are removed and not just the label.
        assertEquals("0M", text(screen.getWindow().getDecorView(), R.id.clearText));
        assertEquals(0, screen.getCacheDir().list().length);
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        signIn(MOBILE, PASSWORD);
        Activity settings = start(SettingActivity.class);
        click(settings, R.id.securityLayout);
        assertEquals(SecurityActivity.class.getName(), nextScreen(settings));
        click(settings, R.id.removeLayout);
        assertEquals(RemoveAccountActivity.class.getName(), nextScreen(settings));
        click(settings, R.id.aboutLayout);
        assertEquals(AboutActivity.class.getName(), nextScreen(settings));

        Activity myInfo = start(MyInfoActivity.class);
        click(myInfo, R.id.modifyPhone);
        assertEquals(ModifyPhone1Activity.class.getName(), nextScreen(myInfo));
    }

    @Test
    public void aboutShowsTheVersionAndChecksForUpdates() {
        Activity about = start(AboutActivity.class);
        // The about screen shows the version with a leading V.
        assertEquals("V1.0.0", text(about.getWindow().getDecorView(), R.id.versionTitle));
        click(about, R.id.weixingAbout);
        assertEquals(QRCodeActivity.class.getName(), nextScreen(about));

        click(about, R.id.versionAbout);
        // The update check answers with a toast, which is awaited.
        waitForToast("当前已是最新版本");
    }

    @Test
    public void longPressOffersTheMiniProgram() {
        Activity applets = start(AppletsActivity.class);
        // A long press on the mini-program image opens a list dialog; picking its first entry
        // closes it.
        applets.findViewById(R.id.smallProgram).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("进入微信小程序", dialog.getListView().getAdapter().getItem(0).toString());

        shadowOf(dialog.getListView()).performItemClick(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void smallScreensOpen() {
        Activity feedBack = start(FeedBackActivity.class);
        assertEquals("意见反馈", text(feedBack.getWindow().getDecorView(), R.id.titlePublic));

        Intent intent = new Intent().putExtra("url", "https://user.app.example/agreement");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        // WebViewActivity loads the url extra unchanged as its page.
        assertEquals("https://user.app.example/agreement", shadowOf(webView).getLastLoadedUrl());
    }
}
