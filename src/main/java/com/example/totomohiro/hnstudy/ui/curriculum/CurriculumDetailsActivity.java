/*
 * Shows one course's detail screen with tabs and a video player. It tracks viewing progress and
 * uploads it to the server. The presenter's callbacks run in a chain: initView requests the course
 * details; onDetailsSuccess builds the tabs and requests the episode list; onSuccess stores that
 * list and requests stored positions; onVideoPosition merges them and posts a type 200
 * HomeEventBean. onEvent receives that event and sets up the player. While a video plays, a
 * one-second handler tick counts watch seconds. saveProgress uploads the position and that count
 * on pause, seek, completion, video switch and onPause, and a second runnable uploads the position
 * every three minutes. Pause, seek and speed changes are also logged through one shared JSON
 * object.
 */
package com.example.totomohiro.hnstudy.ui.curriculum;

import android.app.Activity;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.GrabViewPagerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.example.totomohiro.hnstudy.entity.VideoPositionBean;
import com.example.totomohiro.hnstudy.entity.course.CourseDetailsBean;
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.entity.homework.HomeWorkListBean;
import com.example.totomohiro.hnstudy.ui.curriculum.certificate.CertificateActivity;
import com.example.totomohiro.hnstudy.ui.curriculum.details.CourseDetailsFragment;
import com.example.totomohiro.hnstudy.ui.curriculum.details.CourseDetailsInteractor;
import com.example.totomohiro.hnstudy.ui.curriculum.details.CourseDetailsPersenter;
import com.example.totomohiro.hnstudy.ui.curriculum.details.CourseDetailsView;
import com.example.totomohiro.hnstudy.ui.curriculum.homework.HomeWorkFragment;
import com.example.totomohiro.hnstudy.ui.curriculum.list.SelectCourseActivity;
import com.example.totomohiro.hnstudy.ui.curriculum.video.CourseVideoFragment;
import com.example.totomohiro.hnstudy.ui.main.homework.HomeworkInteractor;
import com.example.totomohiro.hnstudy.ui.main.homework.HomeworkPersenter;
import com.example.totomohiro.hnstudy.ui.main.homework.HomeworkView;
import com.example.totomohiro.hnstudy.ui.video.JZMediaExo;
import com.example.totomohiro.hnstudy.ui.video.MyJzvdStd;
import com.example.totomohiro.hnstudy.ui.video.VideoInteractor;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.UserUtils;
import com.example.totomohiro.hnstudy.utils.phone.PhoneUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for both the course-details presenter and the homework presenter, so both
 * report their results through callbacks in this class.
 */
public class CurriculumDetailsActivity extends BaseActivity implements CourseDetailsView, HomeworkView {
    ViewPager pagerPersonalDetails;
    AutoLinearLayout topLayout;
    ImageView returnPublic;
    TextView titlePublic;
    ImageView certificateText;
    /**
     * Tab titles and their fragments, kept in matching order. They are handed to the pager adapter
     * in initData while still empty and filled in onDetailsSuccess, which then calls
     * notifyDataSetChanged.
     */
    private List<String> listString = new ArrayList<>();
    List<Fragment> listFragment = new ArrayList<>();
    // 选集布局tab
    TabLayout tablayoutDetails2;
    MyJzvdStd videoplayer;
    // 选集顶部tab
    TabLayout tablayoutDetails;
    private GrabViewPagerAdapter grabViewPagerAdapter;
    /**
     * Set in onStateAutoComplete so that saveProgress uploads the full duration as the position.
     * It is cleared again when a new video starts or the next episode is queued.
     */
    boolean isComplete = false;
    // 选题集合
    List<VideoBean.DataBean.ContentBean> listData = new ArrayList<>();
    private CourseDetailsPersenter courseDetailsPersenter;
    /**
     * Id of the video currently loaded in the player, parsed from each play event. Every upload
     * and log entry is keyed by it.
     */
    private int courseVideoId;
    public String title;
    public String courseDetail;
    /**
     * Static, so it outlives this instance and is shared by every instance. onDestroy also writes
     * it to preferences as the last course watched.
     */
    public static String courseId;
    /**
     * Index into listData of the episode now playing. It is static and is advanced by
     * onStateAutoComplete to queue the next episode.
     */
    public static int selectPosition;
    /**
     * Read from the course details. When it is 0, the screen adds the homework tab, keeps the
     * server's view ratio and saves progress on pause, on error and before switching videos. For
     * any other value, each episode's view ratio is forced to 1.0.
     */
    private int courseSource;
    /**
     * Video id from the course's last-watch info. It stays 0 when there is none, and
     * onVideoPosition then starts from the first episode.
     */
    private int lastCourseVideoId;
    public String lastTime;
    /**
     * Read by onEvent for type 200 to decide whether to start playing at once. Only
     * onStateAutoComplete sets it to true here, so episodes queued after a completion start by
     * themselves.
     */
    public boolean isAutoStart = false;
    /**
     * Counted in whole seconds by the tick runnable, then turned into milliseconds and reset to 0
     * by saveProgress.
     */
    private long watchTime;// 观看时长
    /**
     * Total video length in milliseconds from the play event. A value of 0 makes onEvent ask the
     * player for the duration instead.
     */
    private long duration = 0;// 视频长度
    private long currentTime;// 视频播放时长
    private long currentPositionWhenPlaying;// 当前播放时长
    //日志相关
    JSONObject videoLogJson = new JSONObject();
    private long startVideoTime = 0;
    private String videoTitle;
    /**
     * Last screen mode reported by the player. Type 200 events pass it to setUp so a new episode
     * keeps the current full-screen or normal mode.
     */
    private int screen = 0;
    private Handler handler = new Handler();
    /**
     * Watch-time tick. Each run adds one second and schedules itself again after 1000 ms, so it
     * keeps counting until a removeCallbacks call stops the chain.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            watchTime++;
            KLog.e("currenenPlaying", "倒计时" + watchTime);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * 每三分钟手动存储进度,防止异常情况
     */
    private Runnable runnableSave = new Runnable() {
        @Override
        public void run() {
            // 定时存储进度
            saveProgressRun();
            KLog.e("currenenPlaying", "定时保存");
            // Schedules itself again every 180000 ms, which is three minutes. It runs until
            // onDestroy removes it, and its first run is scheduled in initData.
            handler.postDelayed(this, 180000);
        }
    };

    @Override
    protected void initView() {
        //视频全屏等操作，隐藏导航栏
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Hides the navigation bar so the full-screen player can use the whole display.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params);
        BarUtils.setStatusBarFullTransparent(this);
        // EventBus refuses to register the same subscriber twice, so registration only happens if
        // it has not happened already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //得到传过来的courseId，设置静态变量
        courseId = getIntent().getStringExtra("courseId");
        courseDetailsPersenter = new CourseDetailsPersenter(new CourseDetailsInteractor(), this);
        //加载详情页
        courseDetailsPersenter.getDetails(Integer.parseInt(courseId));

        //获取作业
        homeworkPersenter = new HomeworkPersenter(new HomeworkInteractor(), this);
    }

    @Override
    protected void initData() {
        // Only the top tab bar gets its tabs resized to their text width, with 80 px margins on
        // each side.
        setTabWidth(tablayoutDetails, 80);

        // Both tab bars are attached to the same pager, so selecting a tab in either bar moves the
        // pager and updates the other bar.
        grabViewPagerAdapter = new GrabViewPagerAdapter(listFragment, listString, getSupportFragmentManager());
        pagerPersonalDetails.setAdapter(grabViewPagerAdapter);
        // 连接viewpager
        tablayoutDetails.setupWithViewPager(pagerPersonalDetails);
        tablayoutDetails2.setupWithViewPager(pagerPersonalDetails);
        //预加载页面个数
        pagerPersonalDetails.setOffscreenPageLimit(0);
        setListener();
        //180秒后存储进度
        handler.postDelayed(runnableSave, 180000);
    }

    private void setListener() {
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 查看证书
        certificateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the course title and the finish time from the progress data, which
                // onDetailsSuccess sets.
                CertificateActivity.actionActivity(CurriculumDetailsActivity.this,title,finishTime);
            }
        });
        pagerPersonalDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //当前视频某些状态的回调
        videoplayer.setOnVideoListener(new MyJzvdStd.OnVideoListener() {
            //日志逻辑需要。
            long firstSpeetTime;// 上次调速的时刻
            long pauseTime;// 暂停的时刻
            boolean isPause = false;
            long startTrackingTouchTime = 0;
            boolean isFirstSpeet = false;

            @Override
            public void startVideo() {
                isComplete = false;
                KLog.e("setListener", "开始");
            }

            @Override
            public void onStatePause() throws JSONException { //暂停回调
                KLog.e("setListener", "暂停");
                // Progress is only saved on pause when courseSource is 0. The tick is stopped in
                // every case, so paused time is not counted as watch time.
                if (courseSource == 0) {
                    saveProgress();
                }
                handler.removeCallbacks(runnable);
                isPause = true;
                pauseTime = System.currentTimeMillis();
            }

            @Override
            public void onStatePlaying() throws JSONException { //开始播放回调,暂停后恢复时上传暂停信息

                // 倒计时
                handler.removeCallbacks(runnable);
                // Removing the tick before posting it again keeps a single chain. Two chains would
                // each add one per second and double the count.
                handler.post(runnable);
                // 播放时长
                KLog.e("setListener", "开始播放");
                // Only a resume after a pause is logged, as operateType 1. The first start of a
                // video is not logged.
                if (isPause) {
                    long currentPlayTime = System.currentTimeMillis();
                    long currentPositionWhenPlaying = videoplayer.getCurrentPositionWhenPlaying();
                    currentTime = currentPositionWhenPlaying;
                    // 暂停信息
                    videoLogJson.put("courseVideoId", courseVideoId);
                    videoLogJson.put("currentTime", currentPositionWhenPlaying);
                    videoLogJson.put("fastSpeed", "");
                    videoLogJson.put("operateType", 1);
                    videoLogJson.put("skipTime", "");
                    videoLogJson.put("totalTime", duration);
                    // Pause length in milliseconds, measured on the clock. For example, paused at
                    // 10,000 and resumed at 13,500 gives 3500.
                    videoLogJson.put("watchTime", (currentPlayTime - pauseTime));
                    if (currentTime == 0) {
                        videoLogJson.put("isFirst", 0);
                    } else {
                        videoLogJson.put("isFirst", 1);
                    }
                    KLog.json("setListener", "暂停信息:" + videoLogJson.toString());

                    // Resets the pause mark so that a later resume without a new pause does not
                    // measure from the old pause.
                    pauseTime = System.currentTimeMillis();

                    // 上传暂停数据
                    UserUtils.insertVideooLog(videoLogJson);
                    isPause = false;
                }

            }

            @Override
            public void onStartTrackingTouch() {
                // 倒计时
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                // 拖动时间点，记录开始快进时间
                startTrackingTouchTime = videoplayer.getCurrentPositionWhenPlaying();
                KLog.e("setListener", "准备快进:" + startTrackingTouchTime);
                // 存储进度
                saveProgress();

            }


            @Override
            public void onStopTrackingTouch(long progress) throws JSONException {

                handler.removeCallbacks(runnable);
                handler.post(runnable);
                //progress快进或者后退拖动到的时间点
                KLog.e("setListener", "快进到了:" + progress);
                // 记录当前时间
                currentTime = progress;
                // currentTime is set to the drag target just above, so isFirst is 0 only when the
                // drag ends at position 0.
                long currentPositionWhenPlaying = videoplayer.getCurrentPositionWhenPlaying();

                videoLogJson.put("courseVideoId", courseVideoId);
                videoLogJson.put("currentTime", currentPositionWhenPlaying);
                videoLogJson.put("fastSpeed", "");
                videoLogJson.put("operateType", 3);
                videoLogJson.put("skipTime", progress);
                videoLogJson.put("totalTime", duration);
                // Signed distance of the seek. A drag from 30000 to 90000 gives 60000, and a drag
                // backward gives a negative value.
                videoLogJson.put("watchTime", progress - startTrackingTouchTime);
                if (currentTime == 0) {
                    videoLogJson.put("isFirst", 0);
                } else {
                    videoLogJson.put("isFirst", 1);
                }
                KLog.json("setListener", "跳转信息:" + videoLogJson.toString());
                UserUtils.insertVideooLog(videoLogJson);

            }

            @Override
            public void onScreenFullscreen(int screen) {

                // 记录屏幕状态
                CurriculumDetailsActivity.this.screen = screen;
            }


            /**
             * 异常错误回调
             * @param errorMsg
             */
            @Override
            public void onError(String errorMsg) {
                // Records the error against the course title, the video title and the position
                // saved by the last saveProgress call.
                PhoneUtils.errorSave(1, title, videoTitle, errorMsg, currentPositionWhenPlaying);

            }

            @Override
            public void onStateError() {
                KLog.e("setListener", "失败");
                if (courseSource == 0) {
                    saveProgress();
                }
            }

            @Override
            public void onStateAutoComplete() {
                KLog.e("setListener", "完成");
                isComplete = true;
                saveProgress();
                // Nothing follows the last episode. Otherwise the next item in listData is queued
                // with autostart on, after saveProgress has already uploaded the finished one with
                // its full duration.
                if (selectPosition != listData.size() - 1) {
                    isComplete = false;
                    isAutoStart = true;
                    selectPosition = selectPosition + 1;
                    VideoBean.DataBean.ContentBean contentBean = listData.get(selectPosition);
                    double viewRatio = contentBean.getViewRatio();
                    long totalTime = contentBean.getTotalTime();
                    // The next episode is posted only if it has a cover URL. The type 310 event
                    // that follows asks other screens to refresh.
                    if (!TextUtils.isEmpty(contentBean.getVideoCoverUrl())) {
                        // 播放
                        HomeEventBean homeEventBean = new HomeEventBean(200, contentBean.getVideoUrl(), contentBean.getVideoCoverUrl(), "" + contentBean.getLastCurrentTime(), "" + contentBean.getCourseVideoId(), contentBean.getVideoTitle(), "" + viewRatio, "" + totalTime);
                        EventBus.getDefault().post(homeEventBean);
                        // 刷新
                        HomeEventBean homeEventBean1 = new HomeEventBean(310);
                        EventBus.getDefault().post(homeEventBean1);
                    }
                }
            }

            @Override
            public void onSelectSpeed(int selectSpeet) throws JSONException {
                // The first speed change only starts the clock. Each later change logs operateType
                // 2 with the new speed and the time spent since the previous change.
                if (isFirstSpeet) {
                    long currentPlayTime = System.currentTimeMillis();
                    long currentPositionWhenPlaying = videoplayer.getCurrentPositionWhenPlaying();
                    KLog.e("setListener", "快进");
                    // 快进信息
                    videoLogJson.put("totalTime", duration);
                    videoLogJson.put("courseVideoId", courseVideoId);
                    videoLogJson.put("operateType", 2);
                    videoLogJson.put("fastSpeed", selectSpeet);
                    videoLogJson.put("currentTime", currentPositionWhenPlaying);
                    videoLogJson.put("skipTime", "");
                    // Milliseconds spent at the previous speed. For example, a change at 5000 and
                    // another at 65000 gives 60000, and the clock then restarts at 65000.
                    videoLogJson.put("watchTime", (currentPlayTime - firstSpeetTime));
                    if (currentTime == 0) {
                        videoLogJson.put("isFirst", 0);
                    } else {
                        videoLogJson.put("isFirst", 1);
                    }
                    KLog.json("setListener", "快进信息:" + videoLogJson.toString());
                    firstSpeetTime = System.currentTimeMillis();

                    // 上传快进暂停数据
                    UserUtils.insertVideooLog(videoLogJson);

                } else {
                    firstSpeetTime = System.currentTimeMillis();
                }
                isFirstSpeet = true;
            }
        });
        videoplayer.liebiaoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the episode picker with the course id, the course title, the current video
                // id and the full episode list.
                SelectCourseActivity.actionActivity(courseId, title, courseVideoId, listData, CurriculumDetailsActivity.this);
            }
        });
        videoplayer.kuaijingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentPositionWhenPlaying = videoplayer.getCurrentPositionWhenPlaying();
                KLog.e("videoplayer", "快进" + currentPositionWhenPlaying + "，" + duration);
                // Skipping forward is allowed only inside the part already watched. With a maximum
                // of 300000 and a position of 290000, the gap is 10000, not more than 15000, so
                // the toast is shown.
                if ((videoplayer.currentPositionWhenMax - currentPositionWhenPlaying) > 15000) {
                    // 是否超过15秒
                    if ((duration - currentPositionWhenPlaying) > 15000) {
                        videoplayer.mediaInterface.seekTo(currentPositionWhenPlaying + 15000);
                    }
                } else {
                    ToastUtil.show("未观看的区域不可快进");
                }
            }
        });
        videoplayer.kuaituiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentPositionWhenPlaying = videoplayer.getCurrentPositionWhenPlaying();
                KLog.e("videoplayer", "快退" + currentPositionWhenPlaying + "，" + duration);
                // Skipping back 15 s happens only when more than 15 s have played, so the position
                // can never go below zero. Otherwise the tap does nothing.
                if (currentPositionWhenPlaying > 15000) {
                    videoplayer.mediaInterface.seekTo(currentPositionWhenPlaying - 15000);
                }
            }
        });
    }

    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        // 在传入的tabLayout 调用 post方法，原理是给textView设置宽度padding
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    //遍历全部的选项卡
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        // Reads the private mTextView field of each tab view by reflection. If the
                        // field is missing or cannot be accessed, the catch blocks below only
                        // print the error and the tabs keep their default widths.
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //获取文本的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet. measure(0, 0)
                        // measures it unconstrained, and the measured width is used instead.
                        if (width == 0) {
                            //宽度为0时，需要手动计算宽度
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab的宽度和左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, and the spacing comes only
                        // from the equal left and right margins.
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEventBean homeEventBean) {
        int type = homeEventBean.getType();
        KLog.e("onEventxx", type + ",开始播放");
        // A non-empty title updates videoTitle for any event type. onError and the last-watched
        // preference use that value.
        if (!TextUtils.isEmpty(homeEventBean.getTitle())) {
            videoTitle = homeEventBean.getTitle();
        }
        if (type == 200) {
            // click starts at 1, so the first play event skips saving because nothing has played
            // yet. Every later event saves the previous video first, and only when courseSource is
            // 0.
            if (click != 1) {
                if (courseSource == 0) {
                    saveProgress();// 存储进度
                }
            }
            click++;
            String url = homeEventBean.getUrl();
            String imgUrl = homeEventBean.getImgUrl();
            String courseVideoId1 = homeEventBean.getCourseVideoId();
            String currentTime1 = homeEventBean.getCurrentTime();
            String title1 = homeEventBean.getTitle();
            String fixedRate1 = homeEventBean.getViewRatio();
            String totalTime1 = homeEventBean.getTotalTime();

            // The video id, start time and total time must be integer strings within int range,
            // and the view ratio must be a decimal string. Otherwise parsing throws here.
            courseVideoId = Integer.parseInt(courseVideoId1);// 视频id
            currentTime = Integer.parseInt(currentTime1); // 可以观看的时间点
            double fixedRate = Double.parseDouble(fixedRate1);
            duration = Integer.parseInt(totalTime1);// 视频长度
            KLog.e("onEventxx", courseVideoId + "," + currentTime + "," + duration);
            // A saved position at or past the end restarts from zero. For example, 600000 with a
            // duration of 600000 becomes 0, and any position does the same when duration is 0.
            if (currentTime >= duration) {
                currentTime = 0;
            }
            // The relative URL from the event is appended to a fixed media base address. The
            // stored screen mode keeps the player in its current mode.
            videoplayer.setUp("https://media.video-host.example/" + url, title1, screen, JZMediaExo.class);
            if (!TextUtils.isEmpty(imgUrl)) {
                ShowImageUtils.showImageView(this, "" + imgUrl, videoplayer.thumbImageView);
            }
            // 看到的最大进度
            videoplayer.currentPositionWhenMax = (long) (duration * fixedRate);
            // The player jumps to the saved position when playback starts, so a video resumes
            // where it was left.
            videoplayer.seekToInAdvance = currentTime;
            //直接自动播放
            if (isAutoStart) {
                videoplayer.startVideo();
            }
            if (duration == 0) {
                videoplayer.getDuration();
            }

        } else if (type == 300) {
            if (click != 1) {
                if (courseSource == 0) {
                    saveProgress();// 存储进度
                }
            }
            click++;
            String url = homeEventBean.getUrl();
            String imgUrl = homeEventBean.getImgUrl();
            String courseVideoId1 = homeEventBean.getCourseVideoId();
            String currentTime1 = homeEventBean.getCurrentTime();
            String title1 = homeEventBean.getTitle();
            String fixedRate1 = homeEventBean.getViewRatio();
            String totalTime1 = homeEventBean.getTotalTime();

            courseVideoId = Integer.parseInt(courseVideoId1);//视频id
            currentTime = Integer.parseInt(currentTime1);
            double fixedRate = Double.parseDouble(fixedRate1);
            duration = Integer.parseInt(totalTime1);
            if (currentTime >= duration) {
                currentTime = 0;
            }
            // Type 300 always opens full screen and always starts playing, unlike type 200,
            // which keeps the last screen state and autostarts only conditionally.
            videoplayer.setUp("https://media.video-host.example/" + url, title1, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
            if (!TextUtils.isEmpty(imgUrl)) {
                ShowImageUtils.showImageView(this, "" + imgUrl, videoplayer.thumbImageView);
            }
            videoplayer.currentPositionWhenMax = (long) (duration * fixedRate);
            videoplayer.seekToInAdvance = currentTime;
            //直接自动播放
            videoplayer.startVideo();
            if (duration == 0) {
                videoplayer.getDuration();
            }

        }
    }

    public void saveProgress() {
        handler.removeCallbacks(runnable);
        try {
            currentPositionWhenPlaying = videoplayer.getCurrentPositionWhenPlaying();
            // A count below zero or above 10,000,000 seconds is dropped to 0 before it is
            // uploaded.
            if (watchTime < 0 || watchTime > 10000000) {
                watchTime = 0;
            }
            // 观看时长为毫秒数
            watchTime = watchTime * 1000;
            // 已完成时按总时长上传
            if (isComplete) {
                // A completed video reports its duration as the position, so the server records it
                // as watched to the end.
                VideoInteractor.upVideoCurrentTime(courseVideoId + "", duration + "", duration + "", watchTime + "");
            } else {
                // Otherwise the upload is skipped when the player reports no position or the
                // duration is unknown. The counted watch time is still reset below.
                if (currentPositionWhenPlaying > 0 && duration > 0) {
                    VideoInteractor.upVideoCurrentTime(courseVideoId + "", currentPositionWhenPlaying + "", duration + "", watchTime + "");
                }
            }
            // Resetting the counter here means each upload carries only the time since the
            // previous saveProgress.
            watchTime = 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted after every call, even when nothing was uploaded, so subscribers can refresh the
        // record for this video id.
        HomeEventBean homeEventBean = new HomeEventBean(100);
        homeEventBean.setCourseVideoId(courseVideoId + "");
        // 刷新播放记录
        EventBus.getDefault().post(homeEventBean);
    }

    /**
     * Uploads only the current position with a watch time of "0". It leaves the watch-time counter
     * and the tick running, so saveProgress still reports those seconds later.
     */
    public void saveProgressRun() {
        try {
            currentPositionWhenPlaying = videoplayer.getCurrentPositionWhenPlaying();
            if (currentPositionWhenPlaying > 0 && duration > 0) {
                VideoInteractor.upVideoCurrentTime(courseVideoId + "", currentPositionWhenPlaying + "", duration + "", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void actionAcitvity(String courseIdString, Activity activity) {
        String[] name = new String[1];
        name[0] = "courseId";
        String[] value = new String[1];
        value[0] = courseIdString;
        // Sends the course id under the key "courseId", which initView reads back.
        IntentUtil.showIntent(activity, CurriculumDetailsActivity.class, name, value);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_curriculum_details;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Every onPause saves progress and stops the tick, whatever courseSource is.
        saveProgress();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both runnables are removed so that neither runs after the activity is gone.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnableSave);
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        EventBus.clearCaches();

        // Stores the course id, course title, last video title and course cover under the "course"
        // preferences. apply writes them in the background.
        SP_Utils.getSp("course").edit().putString("courseId",courseId)
                .putString("courseName",title)
                .putString("videoName",videoTitle)
                .putString("courseCoverUrl",courseCoverUrl)
                .apply();
        KLog.e("上次观看","courseId:"+courseId+",courseName:"+title+",videoName:"+videoTitle);
    }

    private HomeworkPersenter homeworkPersenter;
    private String courseCoverUrl;

    @Override
    public void onSuccess(VideoBean videoBean) {
        listData.clear();
        // Replaces the episode list rather than appending, so a repeated result does not create
        // duplicates.
        listData.addAll(videoBean.getData().getContent());
        try {
            // Passes the new list to the presenter to fetch the stored positions, which are merged
            // in onVideoPosition.
            courseDetailsPersenter.getVideoTiem(videoBean.getData().getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onVideoPosition(VideoPositionBean videoPositionBean) {

        List<VideoPositionBean.DataBean> data = videoPositionBean.getData();
        if (data != null) {
            // Matches each stored position to the episode with the same video id. Every matching
            // episode is updated, and entries with no match are ignored.
            for (int i = 0; i < videoPositionBean.getData().size(); i++) {
                List<VideoPositionBean.DataBean> data1 = videoPositionBean.getData();
                VideoPositionBean.DataBean dataBean = data1.get(i);
                for (int j = 0; j < listData.size(); j++) {
                    // 同步观看进度
                    if (data1.get(i).getCourseVideoId() == listData.get(j).getCourseVideoId()) {
                        if (courseSource == 0) {
                            listData.get(j).setCurrentTime(dataBean.getCurrentTime());
                            listData.get(j).setTotalTime(dataBean.getTotalTime());
                            listData.get(j).setViewRatio(dataBean.getViewRatio());
                            listData.get(j).setLastCurrentTime(dataBean.getLastCurrentTime());
                        } else {
                            listData.get(j).setCurrentTime(dataBean.getCurrentTime());
                            listData.get(j).setTotalTime(dataBean.getTotalTime());
                            // When courseSource is not 0, the ratio is forced to 1.0, so
                            // currentPositionWhenMax equals the duration and forward skipping is
                            // never blocked.
                            listData.get(j).setViewRatio(1.0);
                            listData.get(j).setLastCurrentTime(dataBean.getLastCurrentTime());
                        }
                    }
                }
            }
        }
        if (listData.size() > 0) {
            // With no last-watched video, the first episode is posted without autostart. Otherwise
            // the episode matching lastCourseVideoId is posted, and if none matches, nothing
            // plays.
            if (lastCourseVideoId == 0) {
                selectPosition = 0;
                VideoBean.DataBean.ContentBean contentBean = listData.get(0);
                contentBean.getCourseVideoId();
                double viewRatio = contentBean.getViewRatio();
                long totalTime = contentBean.getTotalTime();
                HomeEventBean homeEventBean = new HomeEventBean(200, contentBean.getVideoUrl(), contentBean.getVideoCoverUrl(), "" + contentBean.getLastCurrentTime(), "" + contentBean.getCourseVideoId(), contentBean.getVideoTitle(), "" + viewRatio, "" + totalTime);
                EventBus.getDefault().post(homeEventBean);
            } else {
                for (int i = 0; i < listData.size(); i++) {
                    VideoBean.DataBean.ContentBean contentBean = listData.get(i);
                    KLog.e("onEventss", contentBean.getCourseVideoId() + "," + lastCourseVideoId);
                    int courseVideoId = contentBean.getCourseVideoId();
                    double viewRatio = contentBean.getViewRatio();
                    long totalTime = contentBean.getTotalTime();
                    // If several episodes share the id, each one is posted, and selectPosition
                    // ends on the last match.
                    if (courseVideoId == lastCourseVideoId) {
                        // 点击上次观看
                        HomeEventBean homeEventBean = new HomeEventBean(200, contentBean.getVideoUrl(), contentBean.getVideoCoverUrl(), "" + contentBean.getLastCurrentTime(), "" + contentBean.getCourseVideoId(), contentBean.getVideoTitle(), "" + viewRatio, "" + totalTime);
                        EventBus.getDefault().post(homeEventBean);
                        selectPosition = i;
                    }
                }
            }
        }
    }

    /**
     * 加载详情页
     *
     * @param courseDetailsBean
     */
    @Override
    public void onDetailsSuccess(CourseDetailsBean courseDetailsBean) {
        try {
            CourseDetailsBean.DataBean data = courseDetailsBean.getData();

            // courseSource is read before the tabs are built because it decides whether the third
            // tab exists.
            title = data.getCourseName();
            data.getCourseType();
            courseSource = data.getCourseSource();
            courseDetail = data.getCourseDetail(); // 简介
            courseCoverUrl = data.getCourseCoverUrl();// 课程封面
            // 完成时间
            finishTime = data.getProgressData().getFinish_time();
            CourseDetailsBean.DataBean.LastWatchInfoBean lastWatchInfo = data.getLastWatchInfo();
            if (lastWatchInfo != null) {

                lastCourseVideoId = lastWatchInfo.getCourseVideoId();
                lastTime = lastWatchInfo.getCurrentTime() + "";
            }
            listFragment.add(new CourseDetailsFragment());
            listFragment.add(new CourseVideoFragment());
            listString.add("详情");
            listString.add("视频");
            // The tabs are Details and Video, plus Homework when courseSource is 0, so two or
            // three pages.
            if (courseSource == 0) {
                listString.add("作业");
                listFragment.add(new HomeWorkFragment());
            }
            // The adapter was created over these lists in initData, so it has to be told that they
            // are now filled.
            grabViewPagerAdapter.notifyDataSetChanged();
            if (data.getCert() == 1) {
                certificateText.setVisibility(View.VISIBLE);
            } else {
                certificateText.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(title)){
                // Titles longer than 10 characters are cut to their first 10 characters plus
                // "...". For example, a 14-character title shows its first 10 characters.
                if(title.length()>10){
                    String s = title.substring(0, 10);
                    titlePublic.setText(s+"...");
                }else {
                    titlePublic.setText(title);
                }
            }
            // 获取选集列表
            try {
                // Requests the episode list for this course with these fixed arguments. The result
                // arrives in onSuccess.
                courseDetailsPersenter.getList("1", "1000", courseId, "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // From here on, every log entry carries the course id.
            videoLogJson.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetailsError(String msg) {
        ToastUtil.show(msg);
        // A screen without course details cannot work, so it shows the message and closes.
        finish();
    }
    /**
     * Number of play events handled so far, plus one. onEvent uses it to skip saving before the
     * first video.
     */
    int click = 1;

    @Override
    public void onAddSuccess(VideoBean videoBean) {

    }

    private long finishTime;

    @Override
    public void onGetHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data) {
        KLog.e("onGetHomeWorkSuccess", "有作业");
        if (data.size() == 0) {
            // 没有作业时直接显示证书
            certificateText.setVisibility(View.VISIBLE);
        } else {
            // The certificate is shown only if every homework has a non-empty score other than
            // "F". For example, scores "A" and "F" leave it hidden. Once a failing item is found,
            // the remaining items are not checked.
            boolean f = true;
            for (int i = 0; i < data.size(); i++) {

                HomeWorkListBean.DataBean.ContentBean contentBean = data.get(i);
                KLog.e("onGetHomeWorkSuccess", contentBean.getAnswerState() + "");
                if (f) {
                    String score = contentBean.getScore();
                    if (TextUtils.isEmpty(score)) {
                        f = false;
                    } else {
                        // 不是及格状态
                        if (score.equals("F")) {
                            f = false;
                        }
                    }
                }

            }
            // This only ever makes the certificate visible. Visibility set from the course's cert
            // flag is otherwise left as it is.
            if (f) {
                certificateText.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onGetAddHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data) {

    }

    @Override
    public void onGetHomeWorkError(String msg) {
        // A homework load failure is only logged, and the certificate visibility stays as
        // onDetailsSuccess set it.
        KLog.e("onGetHomeWorkSuccess", msg);
    }
}
