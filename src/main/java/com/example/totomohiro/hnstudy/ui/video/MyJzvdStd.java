package com.example.totomohiro.hnstudy.ui.video;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.utils.ToastUtil;

import cn.jzvd.JzvdStd;

import org.json.JSONException;

/**
 * The player of a course's lessons (CurriculumDetailsActivity). Like MyJzvdStd2 it has three extra
 * buttons in its bottom bar, before the full-screen button: kuaituiBtn (快退, rewind), kuaijingBtn
 * (快进, fast-forward) and liebiaoButton (列表, episode list), whose clicks the screen sets. It also
 * has a speed button (倍速), and:
 * <ul>
 * <li>seeking past the part already watched is refused: currentPositionWhenMax is how far the user
 * may go (the screen sets it from the lesson's length and viewRatio; it grows as playback gets
 * further). A drag of the seek bar, or a sideways swipe on the picture, that ends after it shows
 * "未观看的区域不可快进" and playback stays where it is;</li>
 * <li>it tells the screen what happens (OnVideoListener): the states, seeks, full screen, errors
 * and speed changes, from which the screen saves the progress and logs the operations.</li>
 * </ul>
 * setUp(url, title, screen, JZMediaExo.class) keeps the url in jzDataSource; playing it is a
 * device job.
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * What the screen hears from the player. The methods that may build JSON for a log throw its
     * JSONException, which the player catches.
     */
    public interface OnVideoListener {
        /** Playback was started (the start button or the cover was tapped). */
        void startVideo();

        /** Playback paused. */
        void onStatePause() throws JSONException;

        /** Playback started or resumed. */
        void onStatePlaying() throws JSONException;

        /** The user starts moving to another position (seek bar or swipe). */
        void onStartTrackingTouch();

        /** The user moved to position (milliseconds); only called when the move is allowed. */
        void onStopTrackingTouch(long position) throws JSONException;

        /** The player went to full screen (Jzvd.SCREEN_FULLSCREEN) or back (SCREEN_NORMAL). */
        void onScreenFullscreen(int screen);

        /** The media engine reported an error; errorMsg names its codes. */
        void onError(String errorMsg);

        /** The player is in its error state. */
        void onStateError();

        /** The lesson played to its end. */
        void onStateAutoComplete();

        /** The user chose another speed, in percent of the normal speed (100, 125, 150, 200). */
        void onSelectSpeed(int speed) throws JSONException;
    }

    private static final String REFUSED = "未观看的区域不可快进";
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    public TextView kuaituiBtn;
    public TextView kuaijingBtn;
    public TextView liebiaoButton;
    private TextView speedButton;
    /**
     * The furthest position (milliseconds) the user may seek to.
     */
    public long currentPositionWhenMax;
    private int speedIndex = 0;
    private OnVideoListener onVideoListener;

    /** Also used by the library when it makes the stand-in that keeps the place in full screen. */
    public MyJzvdStd(Context context) {
        super(context);
        addButtons(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButtons(context);
    }

    private void addButtons(Context context) {
        kuaituiBtn = MyJzvdStd2.newButton(context, "快退");
        kuaijingBtn = MyJzvdStd2.newButton(context, "快进");
        liebiaoButton = MyJzvdStd2.newButton(context, "列表");
        speedButton = MyJzvdStd2.newButton(context, "倍速");
        speedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nextSpeed();
            }
        });
        // The media engine can change the speed from Android 6.0 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            speedButton.setVisibility(View.GONE);
        }
        MyJzvdStd2.addToBar(this, kuaituiBtn, kuaijingBtn, speedButton, liebiaoButton);
    }

    public void setOnVideoListener(OnVideoListener listener) {
        onVideoListener = listener;
    }

    /**
     * Goes to the next speed of SPEEDS (after the last one back to normal), while there is
     * something playing or paused.
     */
    private void nextSpeed() {
        if (state != STATE_PLAYING && state != STATE_PAUSE) {
            return;
        }
        speedIndex = (speedIndex + 1) % SPEEDS.length;
        float speed = SPEEDS[speedIndex];
        mediaInterface.setSpeed(speed);
        speedButton.setText(speedIndex == 0 ? "倍速" : speed + "X");
        if (onVideoListener != null) {
            try {
                onVideoListener.onSelectSpeed(Math.round(speed * 100));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (onVideoListener != null) {
            onVideoListener.startVideo();
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // Each lesson starts at normal speed: the engine's player is new.
        speedIndex = 0;
        speedButton.setText("倍速");
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (onVideoListener != null) {
            try {
                onVideoListener.onStatePlaying();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onVideoListener != null) {
            try {
                onVideoListener.onStatePause();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (onVideoListener != null) {
            onVideoListener.onStateError();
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
     * Reported before the library handles it (which goes to the error state).
     */
    @Override
    public void onError(int what, int extra) {
        if (onVideoListener != null) {
            onVideoListener.onError("what:" + what + ",extra:" + extra);
        }
        super.onError(what, extra);
    }

    /**
     * Playback that gets further than currentPositionWhenMax moves it on.
     */
    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (position > currentPositionWhenMax) {
            currentPositionWhenMax = position;
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (onVideoListener != null) {
            onVideoListener.onScreenFullscreen(SCREEN_NORMAL);
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (onVideoListener != null) {
            onVideoListener.onScreenFullscreen(SCREEN_FULLSCREEN);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        if (onVideoListener != null) {
            onVideoListener.onStartTrackingTouch();
        }
    }

    /**
     * The library seeks to the seek bar's share of the length, while something plays or is
     * paused. A position past currentPositionWhenMax is refused: the bar goes back to where
     * playback is, and the timers and the parents' touch handling the drag stopped are given back.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (state != STATE_PLAYING && state != STATE_PAUSE) {
            super.onStopTrackingTouch(seekBar);
            return;
        }
        long duration = getDuration();
        long position = seekBar.getProgress() * duration / 100;
        if (position > currentPositionWhenMax) {
            ToastUtil.show(REFUSED);
            long current = getCurrentPositionWhenPlaying();
            seekBar.setProgress(duration == 0 ? 0 : (int) (current * 100 / duration));
            startProgressTimer();
            ViewParent parent = getParent();
            while (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
                parent = parent.getParent();
            }
            startDismissControlViewTimer();
            return;
        }
        super.onStopTrackingTouch(seekBar);
        if (onVideoListener != null) {
            try {
                onVideoListener.onStopTrackingTouch(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A sideways swipe on the picture moves playback to mSeekTimePosition when the finger lifts.
     * Past currentPositionWhenMax it is refused (the position becomes the current one); an allowed
     * one is told to the listener like a seek bar drag.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != cn.jzvd.R.id.surface_container || event.getAction() != MotionEvent.ACTION_UP
                || !mChangePosition) {
            return super.onTouch(v, event);
        }
        if (mSeekTimePosition > currentPositionWhenMax) {
            ToastUtil.show(REFUSED);
            mSeekTimePosition = getCurrentPositionWhenPlaying();
            return super.onTouch(v, event);
        }
        if (onVideoListener != null) {
            onVideoListener.onStartTrackingTouch();
        }
        boolean handled = super.onTouch(v, event);
        if (onVideoListener != null) {
            try {
                onVideoListener.onStopTrackingTouch(mSeekTimePosition);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return handled;
    }

    /**
     * The length in ms, or 0 before a lesson has been started: the screen asks for it right after
     * setUp, and the library's own getDuration() needs a media engine.
     */
    @Override
    public long getDuration() {
        if (mediaInterface == null) {
            return 0;
        }
        return super.getDuration();
    }
}
