/*
 * Shows a course's video list in a full-screen picker, highlights the entry that is playing and
 * scrolls it to the top, and tells the rest of the app to play the entry the user taps. Callers
 * start it through actionActivity, which packs the course id, title, current video id and the
 * serialized list into the intent. onCreate reads these back, marks the matching entry as playing,
 * builds the adapter and then the click listener, which needs that adapter. A tap posts two
 * HomeEventBean events on the default EventBus, writes the shared
 * CurriculumDetailsActivity.selectPosition and closes the screen.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.curriculum.SelectCourseListAdapter;
import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面描述：选课列表
 */

public class SelectCourseActivity extends AppCompatActivity {

    /**
     * These view fields are filled from R.layout.activity_select_course when ButterKnife.bind runs
     * in onCreate, and stay null before that.
     */
    @BindView(R.id.closeBtn)
    ImageView closeBtn;//关闭按钮
    @BindView(R.id.titleText)
    TextView titleText;//课程名称
    @BindView(R.id.courseRecycler)
    RecyclerView courseRecycler;//列表
    /**
     * Read from the intent extra "listdetail" and handed to the adapter, so setPlaying changes on
     * its items appear after notifyDataSetChanged.
     */
    List<VideoBean.DataBean.ContentBean> listData;//列表数据
    private SelectCourseListAdapter selectCourseListAdapter;//适配器
    private LinearLayoutManager linearLayoutManager;//管理器
    private String title;//课程名称
    private String courseId;//课程Id
    /**
     * Id of the video to highlight; it is 0 when the extra is absent, and then only an entry whose
     * id is 0 would match.
     */
    private int courseVideoId;//记录视频id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course);
        // Hides the navigation bar by writing the flag into the window attributes and applying
        // them back to the window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params); //设置getWindow  setSystemUiVisibility
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);//绑定 Butternife
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseId");
        title = intent.getStringExtra("title");
        courseVideoId = intent.getIntExtra("courseVideoId", 0);
        // The extra is required, because listData is read right away in the loop below; the cast
        // is unchecked.
        listData = (List<VideoBean.DataBean.ContentBean>) getIntent().getSerializableExtra("listdetail");
        // Marks only the entries whose id equals courseVideoId as playing and clears the rest. For
        // example, ids [11, 12, 13] with courseVideoId 12 leave only index 1 playing.
        for (int i = 0; i < listData.size(); i++) {
            VideoBean.DataBean.ContentBean contentBean = listData.get(i);
            if (courseVideoId == contentBean.getCourseVideoId()) {
                contentBean.setPlaying(true);
            } else {
                contentBean.setPlaying(false);
            }
        }
        titleText.setText(title);//设置课程名称
        // setAdapter must run before setListener, which registers on the adapter that setAdapter
        // creates.
        setAdapter();
        setListener();
        // Starts a smooth scroll for each playing entry; if several entries share the id, each
        // later scroll replaces the one before.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isPlaying()) {
                scrollItemToTop(i);
                selectCourseListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        selectCourseListAdapter = new SelectCourseListAdapter(this, listData);
        linearLayoutManager = new LinearLayoutManager(this);
        courseRecycler.setLayoutManager(linearLayoutManager);
        courseRecycler.setAdapter(selectCourseListAdapter);
    }

    /**
     * 此方法为活动页面跳转
     *
     * @param courseId
     * @param title
     * @param courseVideoId
     * @param listData
     * @param activity
     */
    public static void actionActivity(String courseId, String title, int courseVideoId, List<VideoBean.DataBean.ContentBean> listData, Activity activity) {
        Intent intent = new Intent(activity, SelectCourseActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("title", title);
        intent.putExtra("courseVideoId", courseVideoId);
        intent.putExtra("listdetail", (Serializable) listData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Closes the picker without changing the selection or posting any event.
     */
    @OnClick(R.id.closeBtn)
    public void onViewClicked() {
        finish();
    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        selectCourseListAdapter.setOnSelectListener(new SelectCourseListAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // Looks up the tapped entry in listData by its adapter position.
                VideoBean.DataBean.ContentBean data = listData.get(position);
                double viewRatio = data.getViewRatio();
                int totalTime = data.getTotalTime();
                // Only entries with a cover image address act on a tap; tapping any other entry
                // just closes the screen.
                if (!TextUtils.isEmpty(data.getVideoCoverUrl())) {
                    // Type 300 carries the address, cover, current time, id, title, view ratio and
                    // total time, with the numbers turned into strings by concatenation; for
                    // example, a viewRatio of 0.5 becomes "0.5".
                    HomeEventBean bean = new HomeEventBean(300, data.getVideoUrl(), data.getVideoCoverUrl(), data.getCurrentTime() + "", data.getCourseVideoId() + "", data.getVideoTitle(), viewRatio + "", totalTime + "");
                    EventBus.getDefault().post(bean);
                    // Clears every flag and then sets the tapped one, so exactly one entry is
                    // marked playing.
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setPlaying(false);
                    }
                    data.setPlaying(true);
                    // CourseVideoFragment reads this shared index when it handles the type 310
                    // event posted next, so it must be written before that post.
                    CurriculumDetailsActivity.selectPosition = position;
                    HomeEventBean homeEventBean = new HomeEventBean(310);
                    EventBus.getDefault().post(homeEventBean);
                }


                // Runs whether or not the tap acted, so the picker always closes after a tap.
                finish();
            }
        });

    }


    /**
     * Smoothly scrolls until item pos lines up with the top edge of the list, using the
     * top-snapping scroller below with the layout manager built in setAdapter.
     */
    void scrollItemToTop(int pos) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearTopSmoothScroller(SelectCourseActivity.this);
        linearSmoothScroller.setTargetPosition(pos);
        linearLayoutManager.startSmoothScroll(linearSmoothScroller);
    }

    /**
     * SNAP_TO_START aligns the target item's top with the list's top, instead of the default,
     * which depends on the scroll direction.
     */
    class LinearTopSmoothScroller extends LinearSmoothScroller {
        public LinearTopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
