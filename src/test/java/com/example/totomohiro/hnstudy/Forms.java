package com.example.totomohiro.hnstudy;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;
import com.example.totomohiro.hnstudy.net.OkBaseHttpImpl;

import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/** Helps tests fill the screens' forms: the picker dialogs (stubs/libs com.bigkoo.pickerview), and the server's answers. */
public final class Forms {

    /** Picture loads taken by the pools below and not yet finished. */
    private static final AtomicInteger PICTURE_LOADS = new AtomicInteger();

    private Forms() {
    }

    /** A pool for Glide (ServerSupport sets Glide up with two), counting its loads for settle. */
    static ExecutorService picturePool(int threads) {
        return new FifoPriorityThreadPoolExecutor(threads) {
            @Override
            public void execute(Runnable load) {
                PICTURE_LOADS.incrementAndGet();
                super.execute(load);
            }

            @Override
            protected void afterExecute(Runnable load, Throwable t) {
                try {
                    super.afterExecute(load, t);
                } finally {
                    PICTURE_LOADS.decrementAndGet();
                }
            }
        };
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The labels of the open options picker, in list order. */
    public static List<String> options() {
        String[] labels = ((NumberPicker) dialog().findViewWithTag("options1")).getDisplayedValues();
        return labels == null ? Collections.<String>emptyList() : Arrays.asList(labels);
    }

    /** Clicks the view that opens an options picker until the picker's list (from the server) has arrived. */
    public static List<String> open(Activity activity, int id) {
        ServerSupport.waitFor(() -> {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (options().isEmpty()) {
                ShadowDialog.getLatestDialog().dismiss();
                return false;
            }
            return true;
        });
        return options();
    }

    /** Picks the option at this index of the open options picker. */
    public static void pick(int index) {
        ((NumberPicker) dialog().findViewWithTag("options1")).setValue(index);
        submit();
    }

    /** Picks a date on the open time picker; the day is left alone when the picker has no day wheel. */
    public static void pickDate(int year, int month, int day) {
        View root = dialog();
        ((NumberPicker) root.findViewWithTag("year")).setValue(year);
        ((NumberPicker) root.findViewWithTag("month")).setValue(month);
        NumberPicker days = root.findViewWithTag("day");
        if (days != null) {
            days.setValue(day);
        }
        submit();
    }

    /** Waits until the app has no call in flight and no picture loading, and has run what they posted. */
    public static void settle() {
        Dispatcher calls = OkBaseHttpImpl.getInstance().getOkHttpClient().dispatcher();
        BooleanSupplier quiet = () -> calls.runningCallsCount() == 0 && PICTURE_LOADS.get() == 0;
        do {
            ServerSupport.waitFor(quiet);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!quiet.getAsBoolean());
    }

    private static void submit() {
        dialog().findViewWithTag("submit").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
