/*
 * Shows a screen of three lists (public live videos, the signed-in user's courses and online
 * courses), each filled by a presenter callback. onCreateView reads the type argument, binds views
 * and calls initData. initData builds the adapters, wires the click handlers and requests the live
 * list, plus both course lists when signed in. Results return through the LiveView methods, which
 * clear and refill the backing lists in place, notify the adapters and show or hide each section.
 * The adapters hold these same list objects, so the lists are mutated in place and never replaced.
 */
package com.example.totomohiro.hnstudy.ui.main.curriculum.curriculumClass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.MyCurriculumAdapter;
import com.example.totomohiro.hnstudy.adapter.OnlineCourseListAdapter;
import com.example.totomohiro.hnstudy.adapter.VideoHomeListAdapter;
import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.live.LiveListActivity;
import com.example.totomohiro.hnstudy.ui.live.details.LiveDetailsActivity;
import com.example.totomohiro.hnstudy.ui.main.curriculum.AuditionListActivity;
import com.example.totomohiro.hnstudy.ui.main.live.LiveInteractor;
import com.example.totomohiro.hnstudy.ui.main.live.LivePersenter;
import com.example.totomohiro.hnstudy.ui.main.live.LiveView;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.ShopRecordActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LiveCourseFragment extends Fragment implements LiveView {
    @BindView(R.id.recyclerLive)
    ExpandRecyclerView recyclerLive;
    @BindView(R.id.recyclerMyCourse)
    ExpandRecyclerView recyclerMyCourse;
    @BindView(R.id.recyclerOnLine)
    ExpandRecyclerView recyclerOnLine;
    @BindView(R.id.moreBtn)
    TextView moreBtn;
    @BindView(R.id.moreBtn2)
    TextView moreBtn2;
    @BindView(R.id.myCourseLayout)
    AutoLinearLayout myCourseLayout;
    @BindView(R.id.onlineLayout)
    AutoLinearLayout onlineLayout;
    @BindView(R.id.auditionLayout)
    AutoLinearLayout auditionLayout;
    @BindView(R.id.moreBtn3)
    TextView moreBtn3;
    Unbinder unbinder;
    //公开直播
    private VideoHomeListAdapter videoHomeListAdapter;
    /**
     * Backs videoHomeListAdapter; onLiveSuccess clears and refills it.
     */
    private List<LiveDataBean.DataBean.ContentBean> videoData = new ArrayList<>();
    /**
     * Backs myCurriculumAdapter; click positions and getVideoLog indexes both refer to this list's
     * order.
     */
    private List<HomeListBean.DataBean.ContentBean> listData = new ArrayList<>();
    //在线直播
    private OnlineCourseListAdapter onlineListAdapter;
    private MyCurriculumAdapter myCurriculumAdapter;
    /**
     * Backs onlineListAdapter; onOnlineVideoSuccess refills it and onOnlineVideoLogError empties
     * it.
     */
    private List<HomeListBean.DataBean.ContentBean> onlineData = new ArrayList<>();
    /**
     * Bundle key shared by newInstance, which writes the type, and onCreateView, which reads it
     * back.
     */
    private static final String KEY = "type";
    private LivePersenter livePersenter;
    private FragmentActivity activity;
    /**
     * The string given to newInstance; it goes to getLiveData and to the audition list screen.
     */
    private String lineType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_live_course, null);
        Bundle arguments = getArguments();
        // Relies on the fragment having been created through newInstance, which is what sets the
        // arguments.
        lineType = arguments.getString(KEY);
        // Cached before initData because setAdapter and the click handlers pass it as the context.
        this.activity = getActivity();
        // Binding has to come before initData, since setAdapter and setListener use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }


    /**
     * 获取fragment的实例对象，通过angroud的bundle来传递数据，
     * 而不是通过fragment自身的setDate方法传递数据
     *
     * @param index
     * @return
     */
    public static LiveCourseFragment newInstance(String index) {
        LiveCourseFragment fragment = new LiveCourseFragment();
        Bundle bundle = new Bundle();
        // Stored under KEY so onCreateView can read it back; arguments are kept by the system when
        // it recreates the fragment.
        bundle.putString(KEY, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void initData() {
        // This fragment is the presenter's LiveView, so every result comes back through the on...
        // callbacks below.
        livePersenter = new LivePersenter(new LiveInteractor(), this);
        // setAdapter must run before setListener, which attaches listeners to the adapters created
        // there.
        setAdapter();
        setListener();
        try {
            // The live list is requested whether or not the user is signed in; the result lands in
            // onLiveSuccess or onLiveError.
            livePersenter.getLiveData("1", "5",lineType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Course and online lists are fetched only for a signed-in user.
        if (SP_Utils.isSign()) {
            try {
                livePersenter.getCourseData("1", "5");
                livePersenter.getOnlineCourse("1", "5");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When signed out, both sections are hidden and their lists emptied, with the adapters
            // notified so they draw no rows.
            onlineLayout.setVisibility(View.GONE);
            myCourseLayout.setVisibility(View.GONE);
            listData.clear();
            myCurriculumAdapter.notifyDataSetChanged();
            onlineData.clear();
            onlineListAdapter.notifyDataSetChanged();
        }

    }

    private void setListener() {
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parallel arrays: key i is sent with value i as an extra to ShopRecordActivity.
                String[] key = {"courseSource", "allCourse"},
                        value = {"0", "1"};
                IntentUtil.showIntent(activity, ShopRecordActivity.class, key, value);

            }
        });
        moreBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.showIntent(activity, LiveListActivity.class);
            }
        });
        moreBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this fragment's lineType on to the audition list screen.
                String[] key2 = {"lineType"};
                String[] value2 = {lineType};
                IntentUtil.showIntent(activity, AuditionListActivity.class, key2, value2);
            }
        });
        myCurriculumAdapter.setOnSelectListener(new MyCurriculumAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // The adapter position indexes listData directly, so rows must stay in list order.
                HomeListBean.DataBean.ContentBean contentBean = listData.get(position);
                HomeListBean.DataBean.ContentBean.ProgressDataBean progressDatas = contentBean.getProgressData();
                int total_count = progressDatas.getTotal_count();
                long finish_time = progressDatas.getFinish_time();
                int finish_count = progressDatas.getFinish_count();
                String isFinished = "0";
                // showCertificate is "1" when the course has no items or more than 90% are done.
                // Casting to double avoids integer division, so 9 of 10 gives 0.9, which is not
                // greater than 0.9 and stays "0", while 10 of 10 gives "1".
                if (total_count == 0) {
                    isFinished = "1";
                } else if ((double) finish_count / total_count > 0.9) {
                    isFinished = "1";
                }

                int courseId = contentBean.getCourseId();
                String courseTitle = contentBean.getCourseTitle();//课程名
                String desc = contentBean.getCourseDesc(); //课程简介
                String courseDetail = contentBean.getCourseDetail();//详情
                String imgUrl = contentBean.getCourseCoverUrl(); //封面图
                HomeListBean.DataBean.ContentBean.LastWatchInfoBean lastWatchInfo = contentBean.getLastWatchInfo();
                // Stays empty when there is no last-watch info; otherwise it is the text form of
                // courseVideoId.
                String videoId = "";
                if (lastWatchInfo != null) {
                    videoId += lastWatchInfo.getCourseVideoId();
                }

                // Nine keys matched by index to the nine values below.
                String[] keys = new String[]{"courseSource", "courseId", "title", "content", "courseCoverUrl", "courseDetail",
                        "showCertificate", "lastTime", "courseVideoId"};
                // Every extra is a string, so courseId and finish_time are converted with + "".
                String[] values = new String[]{"0", courseId + "", courseTitle + "", desc, imgUrl, courseDetail, isFinished,
                        finish_time + "", videoId};
                IntentUtil.showIntent(activity, CurriculumDetailsActivity.class, keys, values);
            }
        });
        onlineListAdapter.setOnSelectListener(new OnlineCourseListAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // Positions here index onlineData, the list that onlineListAdapter shows.
                HomeListBean.DataBean.ContentBean contentBean = onlineData.get(position);
                int courseID = contentBean.getCourseId();
                String liveStatus = contentBean.getLiveStatus();
                // A live status of "w" opens the live details screen; any other value opens course
                // details.
                if (liveStatus.equals("w")) {
                    LiveDetailsActivity.actionActivity(courseID, activity);
                } else {
                    CurriculumDetailsActivity.actionAcitvity(courseID + "", activity);
                }

            }
        });
    }


    private void setAdapter() {
        videoHomeListAdapter = new VideoHomeListAdapter(activity, videoData);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        recyclerLive.setLayoutManager(manager);
        recyclerLive.setAdapter(videoHomeListAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        myCurriculumAdapter = new MyCurriculumAdapter(activity, listData, "");
        recyclerMyCourse.setLayoutManager(manager1);
        recyclerMyCourse.setAdapter(myCurriculumAdapter);
        onlineListAdapter = new OnlineCourseListAdapter(activity, onlineData);
        LinearLayoutManager manager2 = new LinearLayoutManager(activity);
        recyclerOnLine.setLayoutManager(manager2);
        recyclerOnLine.setAdapter(onlineListAdapter);

    }

    @Override
    public void onLiveSuccess(LiveDataBean bean) {
        // Cleared first so a repeated result replaces the list instead of appending to it.
        videoData.clear();
        List<LiveDataBean.DataBean.ContentBean> list = bean.getData().getContent();
        KLog.e("lineTypeSize","" + list.size());
        for (int i = 0; i < list.size(); i++) {
            LiveDataBean.DataBean.ContentBean contentBean = list.get(i);
            videoData.add(contentBean);
        }
        videoHomeListAdapter.notifyDataSetChanged();

        // An empty result hides the audition section. Nothing here shows it again if a later
        // result has items.
        if (videoData.size() == 0) {
            // Views are null after onDestroyView unbinds them, so a late callback skips the view
            // update.
            if (auditionLayout != null) {
                auditionLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLiveError(String msg) {
        if (auditionLayout != null) {
            auditionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCourseSuccess(HomeListBean bean) {
        // Same clear-then-fill as the live list, keeping the adapter's list object.
        listData.clear();
        List<HomeListBean.DataBean.ContentBean> list = bean.getData().getContent();
        listData.addAll(list);
        myCurriculumAdapter.notifyDataSetChanged();
        // Guards against a callback that arrives after unbind has cleared the layout fields.
        if (null != myCourseLayout) {
            if (listData.size() == 0) {
                myCourseLayout.setVisibility(View.GONE);
            } else {
                myCourseLayout.setVisibility(View.VISIBLE);
            }
        }

        //获取当前用户的ID
        String objID = SP_Utils.getUser().getString("userId", "");
        // Sends one video-log request per course and passes index i, which comes back as pos in
        // onVideoLogSuccess.
        for (int i = 0; i < listData.size(); i++) {
            HomeListBean.DataBean.ContentBean contentsBean = listData.get(i);
            int id = contentsBean.getCourseId();
            int clsType = contentsBean.getCourseType();

            try {
                livePersenter.getVideoLog(i, "1", "5", id, clsType, objID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCourseError(String msg) {

    }

    @Override
    public void onVideoLogSuccess(int pos, VideoLogBean bean) {
        List<VideoLogBean.DataBean.ContentBean> contents = bean.getData().getContent();
        // Redraws the course list only when the log has at least one entry; an empty log leaves it
        // as it is.
        if (contents.size() > 0) {
            VideoLogBean.DataBean.ContentBean logBean = contents.get(0);
            myCurriculumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVideoLogError(String msg) {
        // A failed log request also redraws the list.
        myCurriculumAdapter.notifyDataSetChanged();
    }


    @Override
    public void onOnlineVideoSuccess(HomeListBean bean) {
        List<HomeListBean.DataBean.ContentBean> list = bean.getData().getContent();
        // The list is cleared after the new content is read; the adapter keeps the same list
        // object.
        onlineData.clear();
        onlineData.addAll(list);
        onlineListAdapter.notifyDataSetChanged();

        // The online section is visible only while it has rows.
        if (null != onlineLayout) {
            if (onlineData.size() == 0) {
                onlineLayout.setVisibility(View.GONE);
            } else {
                onlineLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onOnlineVideoError(String msg) {

    }

    @Override
    public void onOnlineVideoLogSuccess(int pos, VideoLogBean bean) {

    }

    @Override
    public void onOnlineVideoLogError(String msg) {
        // A log error here empties the online list and the adapter is redrawn with no rows.
        onlineData.clear();
        onlineListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onGetLineTypeSuccess(IndustryListBean bean) {

    }

    @Override
    public void onCourseAddSuccess() {

    }

    @Override
    public void onGetCourseTypeSuccess(IndustryListBean bean) {

    }

    @Override
    public void onLiveListAddSuccess() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so later presenter callbacks fall into the null checks
        // above.
        unbinder.unbind();
    }
}
