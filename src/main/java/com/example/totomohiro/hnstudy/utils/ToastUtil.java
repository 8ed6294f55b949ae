package com.example.totomohiro.hnstudy.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.totomohiro.hnstudy.app.App;

/**
 * Toasts on the application context, so callers need no Context of their own. A new toast
 * replaces the one still showing, and a call from a background thread is posted to the main
 * thread. Empty messages show nothing.
 */
public class ToastUtil {

    private static Toast toast;

    public static void show(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private static void showToast(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg, duration);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getApp(), msg, duration);
        toast.show();
    }
}
