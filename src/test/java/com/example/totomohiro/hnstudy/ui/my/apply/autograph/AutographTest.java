package com.example.totomohiro.hnstudy.ui.my.apply.autograph;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39: the handwritten signature board, as the application's declaration (type 0) uses it. */
public class AutographTest extends ServerSupport {

    /** The board saves to /sdcard/<millis>.png, a device path; it is made here when the host lacks it. */
    private static final File SDCARD = new File("/sdcard");
    private boolean madeSdcard;
    /** What /sdcard held before the test, when the test saves there; null when it does not. */
    private List<File> before;

    private void needSdcard() {
        before = new ArrayList<>();
        if (!SDCARD.isDirectory()) {
            madeSdcard = SDCARD.mkdirs();
            assertTrue("/sdcard can't be made on this host", madeSdcard);
        }
        before.addAll(Arrays.asList(SDCARD.listFiles()));
    }

    @After
    public void removeSignatures() {
        if (before == null) {
            return;
        }
        for (File f : savedPngs()) {
            f.delete();
        }
        if (madeSdcard) {
            SDCARD.delete();
        }
    }

    private List<File> savedPngs() {
        List<File> out = new ArrayList<>();
        File[] now = SDCARD.listFiles();
        for (File f : now == null ? new File[0] : now) {
            if (f.getName().endsWith(".png") && !before.contains(f)) {
                out.add(f);
            }
        }
        return out;
    }

    private static void stroke(Activity board) {
        View pad = board.findViewById(R.id.iv);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    private String uploadedName(String key) {
        JsonObject file = server.state().find("files", "fileKey", key);
        assertNotNull("not uploaded: " + key, file);
        return file.get("fileName").getAsString();
    }

    @Test
    public void twoSignaturesAreSavedUploadedAndReturned() {
        needSdcard();
        signIn(MOBILE, PASSWORD);
        Activity board = start(AutographActivity.class);

        stroke(board);
        click(board, R.id.btn_save);
        waitForToast("请签写英文签名");
        assertEquals("英文签字板", text(board.getWindow().getDecorView(), R.id.title));

        stroke(board);
        click(board, R.id.btn_save);
        waitFor(board::isFinishing);

        assertEquals(200, shadowOf(board).getResultCode());
        Intent result = shadowOf(board).getResultIntent();
        String[] keys = result.getStringExtra("nameImg").split(",");
        assertEquals(2, keys.length);
        List<String> pngs = new ArrayList<>();
        for (File png : savedPngs()) {
            assertTrue(png.length() > 0);
            pngs.add(png.getName());
        }
        Collections.sort(pngs);
        assertEquals(pngs, Arrays.asList(uploadedName(keys[0]), uploadedName(keys[1])));
    }

    @Test
    public void emptyBoardIsNotSaved() {
        signIn(MOBILE, PASSWORD);
        Activity board = start(AutographActivity.class);
        int files = server.state().table("files").size();
        click(board, R.id.btn_save);

        assertEquals("不能提交空的签名", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isFinishing());
        assertEquals(files, server.state().table("files").size());
    }
}
