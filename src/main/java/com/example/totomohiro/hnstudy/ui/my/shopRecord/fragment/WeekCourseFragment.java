/*
 * Shows a single unpaged list of courses fetched with one getWeekCourse call through
 * ShopRecordPersenter. The result arrives in onWeekLatelyCoursesSuccess, which replaces the shared
 * listData and switches between the list and the empty layout. Pull-to-refresh and load-more only
 * end their own indicators and send no request. onError shows a dialog for code 2001 and a toast
 * for anything else.
 */
package com.example.totomohiro.hnstudy.ui.my.shopRecord.fragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.WeekCourseAdapter;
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

import butterknife.BindView;

/**
 * Only the week-course callbacks and onError act on data; the other ShopRecordView callbacks are
 * left empty.
 */
public class WeekCourseFragment extends BaseFragment implements ShopRecordView {
    private FragmentActivity activity;
    private WeekCourseAdapter myCurriculumAdapter;
    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    private List<WeekLatelyCourseBean.DataBean.WeekLatelyCoursesBean> listData = new ArrayList<>();
    private ShopRecordPersenter shopRecordPersenter;
    @BindView(R.id.recyclerMyCourse)
    XRecyclerView recyclerMyCourse;
    @BindView(R.id.nullLayout)
    AutoLinearLayout nullLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_week_course;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        // The presenter reports back to this fragment, and initData depends on it having been
        // created here.
        shopRecordPersenter = new ShopRecordPersenter(this,new ShopRecordInteraction());
        // The adapter must exist before setListener registers the click listener on it.
        setAdapter();
        setListener();
    }

    @Override
    public void setBundle(Bundle bundle) {
    }

    @Override
    protected void initData() {
         // One request with no page number and no try block; the whole list comes back in a single
         // response.
         shopRecordPersenter.getWeekCourse();
    }

    /**
     * 点击事件
     */
    private void setListener() {
        myCurriculumAdapter.setOnSelectListener(new  WeekCourseAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // position indexes listData directly to find the course id to open.
                CurriculumDetailsActivity.actionAcitvity(listData.get(position).getCourseId()+"",activity);
            }
        });

        recyclerMyCourse.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull only closes the refresh indicator; the list is not fetched again.
                recyclerMyCourse.refreshComplete();
            }
            @Override
            public void onLoadMore() {
                // Load-more ends at once, since there are no further pages to request.
                recyclerMyCourse.loadMoreComplete();
            }
        });
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // The adapter gets the listData reference and the current ShopRecordActivity.courseSource.
        myCurriculumAdapter = new WeekCourseAdapter(activity, listData, ShopRecordActivity.courseSource);
        recyclerMyCourse.setLayoutManager(layoutManager);
        recyclerMyCourse.setAdapter(myCurriculumAdapter);
    }

    @Override
    public void onSuccess(HomeListBean bean) {

    }

    @Override
    public void onError(int errorCode, String msg) {
        // Both indicators are closed because either kind of request may have been pending.
        recyclerMyCourse.loadMoreComplete();
        recyclerMyCourse.refreshComplete();
        // Error code 2001 shows a dialog that starts with the stored user name; other codes show
        // msg as a toast.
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
        recyclerMyCourse.refreshComplete();
        // The list is always cleared, because each response carries the full set of courses rather
        // than one page.
        listData.clear();
        listData.addAll(bean.getData().getWeekLatelyCourses());
        myCurriculumAdapter.notifyDataSetChanged();
        // With no courses the list is hidden and nullLayout is shown in its place.
        if(listData.size()==0){
            recyclerMyCourse.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        }else {
            recyclerMyCourse.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWeekLatelyCoursesError(String msg) {
        // Only a toast is shown here; unlike onError, no loading indicator is ended.
        ToastUtil.show(msg);
    }

    @Override
    public void onAddSuccess(HomeListBean bean) {

    }
}
