/*
 * Shows a paged list of courses fetched through ShopRecordPersenter, which reports back through
 * the ShopRecordView callbacks this fragment implements. initView builds the presenter, adapter
 * and listeners before initData asks for the first page. Pull-to-refresh and load-more send the
 * same request, differing only in the page counter num. onSuccess merges each page into listData,
 * which the adapter shares, switches between the list and the empty layout, then asks for a video
 * log for every loaded course. Failures end both loading indicators and show either a dialog or a
 * toast.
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
 * Holds the page counter and the row list between requests, so every response is applied against
 * the state left by the previous one.
 */
public class CompleteCourseFragment extends BaseFragment implements ShopRecordView {
    private FragmentActivity activity;
    private MyCurriculumAdapter myCurriculumAdapter;
    /**
     * The adapter keeps this same list instance, so it is only changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing stale rows.
     */
    private List<HomeListBean.DataBean.ContentBean> listData = new ArrayList<>();
    /**
     * Page number for the next request, starting at 1; a value of 1 makes onSuccess replace the
     * list instead of appending to it.
     */
    private int num = 1;
    private ShopRecordPersenter shopRecordPersenter;
    @BindView(R.id.recyclerMyCourse)
    XRecyclerView recyclerMyCourse;
    @BindView(R.id.nullLayout)
    AutoLinearLayout nullLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_complete_course;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        // The presenter gets this fragment as its view, so results arrive in onSuccess and
        // onError; initData dereferences it, so initView must run before initData.
        shopRecordPersenter = new ShopRecordPersenter(this,new ShopRecordInteraction());
        // setAdapter must come first because setListener registers on myCurriculumAdapter, which
        // is null until setAdapter creates it.
        setAdapter();
        setListener();
    }

    @Override
    public void setBundle(Bundle bundle) {
    }

    @Override
    protected void initData() {
        try {
            // Uses the same four arguments as refresh and load-more, so every page comes from the
            // same query; a JSONException is only logged and no loading indicator is left running.
            shopRecordPersenter.getData(num+"","15","0","1");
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
                // The clicked position indexes listData directly, and the course id is turned into
                // a string with +"" before opening the details screen.
                CurriculumDetailsActivity.actionAcitvity(listData.get(position).getCourseId()+"",activity);
            }
        });

        recyclerMyCourse.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess clear the old rows, so a refresh after three
                // loaded pages leaves only the fresh first page.
                num = 1;
                try {
                    shopRecordPersenter.getData(num+"","15","0","1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // num is raised before the request; with pages 1 and 2 loaded it becomes 3, and
                // onError steps it back to 2 if page 3 fails.
                num++;
                try {
                    shopRecordPersenter.getData(num+"","15","0","1");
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
        // The adapter receives the listData reference and the value of
        // ShopRecordActivity.courseSource as it is at this moment.
        myCurriculumAdapter = new MyCurriculumAdapter(activity, listData, ShopRecordActivity.courseSource);
        recyclerMyCourse.setLayoutManager(layoutManager);
        recyclerMyCourse.setAdapter(myCurriculumAdapter);
    }

    @Override
    public void onSuccess(HomeListBean bean) {
        // Both indicators are ended because the same callback serves refresh and load-more.
        recyclerMyCourse.refreshComplete();
        recyclerMyCourse.loadMoreComplete();
        if (num == 1) listData.clear();
        listData.addAll(bean.getData().getContent());
        myCurriculumAdapter.notifyDataSetChanged();
        // The empty check is on the whole list, not the page just received, so an empty later page
        // keeps the already loaded rows visible.
        if(listData.size()==0){
            recyclerMyCourse.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        }else {
            recyclerMyCourse.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        }
        // Reads the stored userId, falling back to an empty string when none is saved.
        String userId = SP_Utils.getUser().getString("userId", "");
        for (int i = 0; i < listData.size(); i++) {//查询当中视频浏览记录
            HomeListBean.DataBean.ContentBean contentBean = listData.get(i);
            try {
                // The loop runs over all of listData, not only the new page, so each load-more
                // asks again for the logs of earlier rows; the index i is passed so the callback
                // can be matched to its row.
                shopRecordPersenter.getVideoLog(i,"1","15",contentBean.getCourseId(),contentBean.getCourseType(),userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        // A failed load-more steps num back so the same page is asked for again next time.
        if (num > 1) num--;
        recyclerMyCourse.refreshComplete();
        recyclerMyCourse.loadMoreComplete();
        // Error code 2001 gets a modal dialog whose message starts with the stored user name; any
        // other code shows the server message as a toast.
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
