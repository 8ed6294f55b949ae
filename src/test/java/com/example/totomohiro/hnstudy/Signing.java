package com.example.totomohiro.hnstudy;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Draws on the signature board (AutographActivity), and watches /sdcard, a device path where the
 * board must leave no signature: the rule makes /sdcard when the host lacks it and removes what
 * the test saved there afterwards.
 */
public final class Signing extends ExternalResource {

    private static final File SDCARD = new File("/sdcard");
    private boolean madeSdcard;
    private List<File> before;

    /** Call before the board saves; fails the test when /sdcard can't be made on this host. */
    public void needSdcard() {
        before = new ArrayList<>();
        if (!SDCARD.isDirectory()) {
            madeSdcard = SDCARD.mkdirs();
            assertTrue("/sdcard can't be made on this host", madeSdcard);
        }
        before.addAll(Arrays.asList(SDCARD.listFiles()));
    }

    /** The pictures the board saved since needSdcard(). */
    public List<File> savedPngs() {
        List<File> out = new ArrayList<>();
        File[] now = SDCARD.listFiles();
        for (File f : now == null ? new File[0] : now) {
            if (f.getName().endsWith(".png") && !before.contains(f)) {
                out.add(f);
            }
        }
        return out;
    }

    @Override
    protected void after() {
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

    /** One stroke across the board's pad. */
    public static void stroke(Activity board) {
        View pad = board.findViewById(R.id.iv);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 60, 40, 0));
    }
}
