package com.example.totomohiro.hnstudy.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

/**
 * The standard player of the lecture and online-video screens, with three extra buttons in its
 * bottom bar, before the full-screen button: kuaituiBtn (快退, rewind), kuaijingBtn (快进,
 * fast-forward) and liebiaoButton (列表, episode list). They do nothing themselves: the screen
 * sets their click listeners (seeking through mediaInterface) or hides them.
 * setUp(url, title, screen, JZMediaExo.class) keeps the url in jzDataSource
 * (jzDataSource.getCurrentUrl()); playing it is a device job.
 */
public class MyJzvdStd2 extends JzvdStd {

    /** What the screen hears from the player. */
    public interface OnVideoListener {
        /** Playback was started (the start button or the cover was tapped). */
        void startVideo();

        /** The video played to its end. */
        void onStateAutoComplete();
    }

    public TextView kuaituiBtn;
    public TextView kuaijingBtn;
    public TextView liebiaoButton;
    private OnVideoListener onVideoListener;

    /** Also used by the library when it makes the stand-in that keeps the place in full screen. */
    public MyJzvdStd2(Context context) {
        super(context);
        addButtons(context);
    }

    public MyJzvdStd2(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButtons(context);
    }

    private void addButtons(Context context) {
        kuaituiBtn = newButton(context, "快退");
        kuaijingBtn = newButton(context, "快进");
        liebiaoButton = newButton(context, "列表");
        addToBar(this, kuaituiBtn, kuaijingBtn, liebiaoButton);
    }

    /** Adds the buttons, in order, before the player's full-screen button, which stays last in the bar. */
    static void addToBar(JzvdStd player, TextView... buttons) {
        int at = player.bottomContainer.indexOfChild(player.fullscreenButton);
        if (at < 0) {
            at = player.bottomContainer.getChildCount();
        }
        for (TextView button : buttons) {
            player.bottomContainer.addView(button, at++);
        }
    }

    /** A text button for the player's bottom bar. */
    static TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        button.setClickable(true);
        return button;
    }

    public void setOnVideoListener(OnVideoListener listener) {
        onVideoListener = listener;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (onVideoListener != null) {
            onVideoListener.startVideo();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onVideoListener != null) {
            onVideoListener.onStateAutoComplete();
        }
    }

    /**
     * The length in ms, or 0 before a video has been started: the fast-forward button asks for it
     * at any time, and the library's own getDuration() needs a media engine.
     */
    @Override
    public long getDuration() {
        if (mediaInterface == null) {
            return 0;
        }
        return super.getDuration();
    }
}
