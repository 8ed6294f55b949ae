package com.example.totomohiro.hnstudy.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps: check(viewId) is true when the same view was tapped again less than a
 * second after its last accepted tap, and the caller then ignores the tap. Only accepted taps
 * restart the second; a tap on another view is always accepted.
 */
public class AntiShake {

    private static final long INTERVAL = 1000;

    private static int lastViewId;
    private static long lastTime;

    public static boolean check(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastViewId && now - lastTime < INTERVAL) {
            return true;
        }
        lastViewId = viewId;
        lastTime = now;
        return false;
    }
}
