/*
 * Lecture detail screen, with a video player, title and cover above two tabbed fragments. initView
 * reads the intent and builds the progress dialog, presenter and tab adapter. initData relies on
 * those fields, so it must run after initView. initData reads lectureId, starts the details
 * request, shows the dialog and fills the fragment and title lists. Of the presenter callbacks,
 * only the details success and error ones act, and both close the dialog.
 */
package com.example.totomohiro.hnstudy.ui.lecture.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.GrabViewPagerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureCommentListBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureDetailsBean;
import com.example.totomohiro.hnstudy.ui.lecture.details.comment.LectureCommentFragment;
import com.example.totomohiro.hnstudy.ui.lecture.details.written.LectureWrittenFragment;
import com.example.totomohiro.hnstudy.ui.video.JZMediaExo;
import com.example.totomohiro.hnstudy.ui.video.MyJzvdStd2;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 讲座详情
 */
public class LectureDetailsActivity extends BaseActivity implements LectureDetailsView {

    /**
     * These are package-private so the binding class in this package can assign them.
     */
    ImageView returnPublic;
    TextView titlePublic;
    ImageView menuBtn;
    ImageView certificateText;
    MyJzvdStd2 videoplayer;
    AutoLinearLayout topLayout;
    TabLayout tablayoutDetails;
    ViewPager pagerPersonalDetails;

    private Intent intent;
    private LectureDetailsPresenter lectureDetailsPresenter;
    /**
     * Public and static, so other classes can read it without a reference to this activity. Each
     * opened lecture overwrites it, and it is 0 when the extra is missing.
     */
    public static int lectureId;        //讲座的id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecture_details;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        dialog = ProgressUtils.showMyProgress(this);

        // 130 becomes the left and right margin of every tab, in pixels, because setTabWidth puts
        // it straight into the layout params.
        setTabWidth(tablayoutDetails, 130);      //设置tab的外边距 (TabLayout)

        lectureDetailsPresenter = new LectureDetailsPresenter(new LectureDetailsInteractor(), this);

        // The adapter is built while both lists are still empty; initData fills them and then
        // calls notifyDataSetChanged.
        setAdapter();
        setListener();

    }

    private void setAdapter() {
        grabViewPagerAdapter = new GrabViewPagerAdapter(listFragment, listString, getSupportFragmentManager());
        pagerPersonalDetails.setAdapter(grabViewPagerAdapter);
        tablayoutDetails.setupWithViewPager(pagerPersonalDetails);
        pagerPersonalDetails.setOffscreenPageLimit(0);      //当前页面相邻的几个页面不会被销毁
    }

    private void setListener() {
        //设置播放器点击播放的监听器
        videoplayer.setOnVideoListener(new MyJzvdStd2.OnVideoListener() {
            @Override
            public void startVideo() {

            }

            @Override
            public void onStateAutoComplete() {
                //视频播放完毕
            }
        });
    }

    private List<String> listString = new ArrayList<>();
    private GrabViewPagerAdapter grabViewPagerAdapter;
    List<Fragment> listFragment = new ArrayList<>();
    private Dialog dialog;


    /**
     * Starts this screen with the "lectureId" extra that initData reads back.
     */
    public static void actionActivity(Activity activity, int lectureId) {
        Intent intent = new Intent(activity, LectureDetailsActivity.class);
        intent.putExtra("lectureId", lectureId);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        lectureId = intent.getIntExtra("lectureId", 0);
        // Only the two details callbacks dismiss this dialog, so it stays up until the presenter
        // answers.
        lectureDetailsPresenter.getLectureDetails(lectureId);
        dialog.show();

        // Fragments and titles pair by index. LectureWrittenFragment goes with the first title and
        // LectureCommentFragment with the second.
        listFragment.add(new LectureWrittenFragment());
        listFragment.add(new LectureCommentFragment());

        listString.add("详情");
        listString.add("评论");

        grabViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetLectureDetailsSuccess(LectureDetailsBean detailsBean) {
        LectureDetailsBean.DataBean data = detailsBean.getData();
        titlePublic.setText(data.getLectureName());
        // The player URL is a fixed media host plus the relative path from the response, while the
        // cover URL is used as given.
        String iUrl = "https://media.example/" + data.getLectureUrl();
        String lectureCoverUrl = data.getLectureCoverUrl();
        videoplayer.setUp(iUrl, data.getLectureName(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);

        // TextUtils.isEmpty covers both null and "", and in either case thumbImageView is left
        // unchanged.
        if (!TextUtils.isEmpty(lectureCoverUrl)) {
            ShowImageUtils.showImageView(this, lectureCoverUrl + "", videoplayer.thumbImageView);
        }
        dialog.dismiss();
    }

    @Override
    public void onGetLectureDetailsError(String msg) {
        dialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onGetCommentListSuccess(LectureCommentListBean commentListBean) {

    }

    @Override
    public void onGetCommentListError(String msg) {

    }

    @Override
    public void onCommentDeleteSuccess(PublicBean publicBean) {

    }

    @Override
    public void onCommentDeleteError(String msg) {

    }

    @Override
    public void onCommentAddSuccess(PublicBean publicBean) {

    }

    @Override
    public void onCommentAddError(String msg) {

    }

    @Override
    public void onCommentDiggSuccess(PublicBean publicBean) {

    }

    @Override
    public void onCommentDiggError(String msg) {

    }

    /**
     * Receives clicks from both the back and menu buttons. A back click finishes the activity, and
     * any other id is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.returnPublic) {
            finish();
        }
    }

    /**
     * Makes each tab as wide as its text and puts padding on both sides. For example, a 100-pixel
     * label with padding 130 gives a tab 100 pixels wide with 130 pixels each side, 360 in all.
     * The work is posted so it runs once the TabLayout has its tab views. If the private mTextView
     * field is missing or access is denied, the error is only logged and the loop stops.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The cast requires the first child to be a LinearLayout that holds one view
                    // per tab.
                    LinearLayout ll_tab = (LinearLayout) tabLayout.getChildAt(0);
                    int length = ll_tab.getChildCount();
                    for (int i = 0; i < length; i++) {
                        View view = ll_tab.getChildAt(i);
                        //通过反射获取 TextView 设置它的 Padding 为 0 ，系统会按照内容来重新测量布局
                        Field mTextView = view.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView textView = (TextView) mTextView.get(view);
                        view.setPadding(0, 0, 0, 0);
                        //在代码中设置左右边距 tab的宽度是由 TextView 的内容（文本）的宽度来确定的
                        int width = textView.getWidth();
                        if (width == 0) {
                            // If the text has not been laid out yet, measuring with unspecified
                            // specs gives its natural width.
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        //设置tab左右间距 从而实现总 Tab 宽度 = 内容宽度 + 左右 padding 值
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        view.setLayoutParams(params);
                        view.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped whenever the screen leaves the foreground, not only when it is
        // destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

}
