package com.example.totomohiro.hnstudy.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the app's screens. Extras are passed as parallel key and value arrays and arrive as
 * String extras (getIntent().getStringExtra(key)); either array may be null for none.
 */
public class IntentUtil {

    /**
     * Started by name, because the home screen and the contract screen are built with other parts
     * of the app than some of their callers.
     */
    private static final String MAIN_ACTIVITY = "com.example.totomohiro.hnstudy.ui.main.MainActivity";
    private static final String ELECTRONIC_CONTRACT_ACTIVITY = "com.example.totomohiro.hnstudy.ui.my.contract.ElectronicContractActivity";

    public static void showIntent(Activity context, Class<?> cls) {
        showIntent(context, cls, null, null);
    }

    public static void showIntent(Activity context, Class<?> cls, String[] keys, String[] values) {
        context.startActivity(buildIntent(context, cls, keys, values));
    }

    /**
     * Like showIntent, but the started screen answers in the caller's onActivityResult with
     * requestCode.
     */
    public static void showIntentResult(Activity context, Class<?> cls, String[] keys, String[] values, int requestCode) {
        context.startActivityForResult(buildIntent(context, cls, keys, values), requestCode);
    }

    /**
     * Passes a whole bundle under key; the started screen reads getIntent().getBundleExtra(key).
     */
    public static void setBundle(Activity context, Class<?> cls, Bundle bundle, String key) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, bundle);
        context.startActivity(intent);
    }

    /**
     * 电子合同: opens ElectronicContractActivity with the contract's path ("contractPdf") and
     * whether it is signed already ("isSign", 1 = signed). Nothing opens where the contract
     * screen is not part of the app.
     */
    public static void go2ElectronicContractActivity(Activity context, String contractPdf, int isSign) {
        Intent intent = new Intent();
        intent.setClassName(context, ELECTRONIC_CONTRACT_ACTIVITY);
        intent.putExtra("contractPdf", contractPdf);
        intent.putExtra("isSign", isSign);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            KLog.e("IntentUtil", "ElectronicContractActivity is not part of this build");
        }
    }

    /**
     * 回到首页: brings the home screen back to the top, closing every screen above it, and
     * closes the calling screen. Where the home screen is not part of the app, only the calling
     * screen closes.
     */
    public static void backHome(Activity context) {
        Intent intent = new Intent();
        intent.setClassName(context, MAIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
        context.finish();
    }

    private static Intent buildIntent(Activity context, Class<?> cls, String[] keys, String[] values) {
        Intent intent = new Intent(context, cls);
        if (keys != null && values != null) {
            int count = Math.min(keys.length, values.length);
            for (int i = 0; i < count; i++) {
                intent.putExtra(keys[i], values[i]);
            }
        }
        return intent;
    }
}
