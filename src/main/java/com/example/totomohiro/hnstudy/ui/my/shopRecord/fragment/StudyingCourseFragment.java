/*
 * Shows a paged list of courses fetched through ShopRecordPersenter and delivered back through the
 * ShopRecordView callbacks. Each request picks its arguments from the static fields of
 * ShopRecordActivity at the moment it is sent: a non-empty allCourse asks with two empty filters,
 * and otherwise courseSource and "0" are sent. initView must run before initData, since it creates
 * the presenter and adapter. Refresh restarts at page 1 and load-more raises num, and onSuccess
 * either replaces or extends listData, which the adapter shares, before it toggles the empty
 * layout.
 */
package com.example.totomohiro.hnstudy.ui.my.shopRecord.fragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.MyCurriculumAdapter;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.course.WeekLatelyCourseBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.ShopRecordActivity;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.ShopRecordInteraction;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.ShopRecordPersenter;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.ShopRecordView;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import butterknife.BindView;

/**
 * Keeps the page counter and the shared row list that every response is merged into.
 */
public class StudyingCourseFragment extends BaseFragment implements ShopRecordView {
    private FragmentActivity activity;
    private MyCurriculumAdapter myCurriculumAdapter;
    /**
     * Shared with the adapter, so it is changed only in place with clear and addAll.
     */
    private List<HomeListBean.DataBean.ContentBean> listData = new ArrayList<>();
    /**
     * Next page to request; 1 means the next successful response replaces the list.
     */
    private int num = 1;
    private ShopRecordPersenter shopRecordPersenter;
    @BindView(R.id.recyclerMyCourse)
    XRecyclerView recyclerMyCourse;
    @BindView(R.id.nullLayout)
    AutoLinearLayout nullLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_studying_course;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        // Passing this as the view routes every presenter result back into this fragment's
        // callbacks.
        shopRecordPersenter = new ShopRecordPersenter(this,new ShopRecordInteraction());
        // setAdapter comes first because setListener needs the adapter it creates.
        setAdapter();
        setListener();
    }

    @Override
    public void setBundle(Bundle bundle) {
    }

    @Override
    protected void initData() {
        try {

            // allCourse is read on each request, so if the activity changes it between refresh and
            // load-more, the pages come from different queries.
            if (!TextUtils.isEmpty( ShopRecordActivity.allCourse)){//加载全部课程
                shopRecordPersenter.getData(num+"","15","","");
            }else {
                // When allCourse is null or empty, the list is filtered by courseSource with "0"
                // as the fourth argument.
                shopRecordPersenter.getData(num + "", "15", ShopRecordActivity.courseSource, "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件
     */
    private void setListener() {
        myCurriculumAdapter.setOnSelectListener(new MyCurriculumAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // position is used as an index into listData, and the course id is passed as a
                // string.
                CurriculumDetailsActivity.actionAcitvity(listData.get(position).getCourseId()+"",activity);
            }
        });

        recyclerMyCourse.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so onSuccess discards the old rows.
                num = 1;
                try {

                    if (!TextUtils.isEmpty( ShopRecordActivity.allCourse)){//加载全部课程
                        shopRecordPersenter.getData(num+"","15","","");
                    }else {
                        shopRecordPersenter.getData(num + "", "15", ShopRecordActivity.courseSource, "0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; if page 3 fails, onError brings num back to 2, so the
                // next load-more asks for page 3 again.
                num++;
                try {
                    if (!TextUtils.isEmpty( ShopRecordActivity.allCourse)){//加载全部课程
                        shopRecordPersenter.getData(num+"","15","","");
                    }else {
                        shopRecordPersenter.getData(num + "", "15", ShopRecordActivity.courseSource, "0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // courseSource is read once here for the adapter, while the request branches read it again
        // every time.
        myCurriculumAdapter = new MyCurriculumAdapter(activity, listData, ShopRecordActivity.courseSource);
        recyclerMyCourse.setLayoutManager(layoutManager);
        recyclerMyCourse.setAdapter(myCurriculumAdapter);
    }

    @Override
    public void onSuccess(HomeListBean bean) {
        // Both indicators are stopped, since refresh and load-more share this callback.
        recyclerMyCourse.refreshComplete();
        recyclerMyCourse.loadMoreComplete();
        // Only page 1 replaces the list; later pages are appended after the rows already loaded.
        if (num == 1) listData.clear();
        listData.addAll(bean.getData().getContent());
        myCurriculumAdapter.notifyDataSetChanged();
        // An empty later page keeps the list visible, because the check covers the whole list, not
        // the last page.
        if(listData.size()==0){
            recyclerMyCourse.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        }else {
            recyclerMyCourse.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Both indicators are stopped before any message is shown, so a failed request never
        // leaves a spinner running.
        recyclerMyCourse.refreshComplete();
        recyclerMyCourse.loadMoreComplete();
        // A failed load-more did not deliver page num, so the next load-more asks for it again.
        if (num > 1) num--;
        // Error code 2001 opens a dialog that starts with the stored user name; other codes only
        // show msg as a toast.
        if (errorCode == 2001) {
            SharedPreferences user = SP_Utils.getUser();
            String name = user.getString("name", "");
            String teacher = user.getString("teacher", "");
            AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle(getString(R.string.tips))
                    .setMessage(name + getString(R.string.notClass))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .create();
            alertDialog.show();
        }else{
            ToastUtil.show(msg);
        }
    }

    @Override
    public void onVideoLogSuccess(int position,VideoLogBean bean) {

    }

    @Override
    public void onVideoLogError(String msg) {

    }

    @Override
    public void onWeekLatelyCoursesSuccess(WeekLatelyCourseBean bean) {

    }

    @Override
    public void onWeekLatelyCoursesError(String msg) {

    }

    @Override
    public void onAddSuccess(HomeListBean bean) {

    }
}
