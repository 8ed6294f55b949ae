/*
 * Shows the paged, pull-to-refresh list of homework entries requested with answerState 0, and
 * opens HomeworkDetailActivity for a tapped entry. The flow matches CompletedFragment. initView
 * builds the presenter, initData sets up the adapter and listeners and requests page 1, and the
 * HomeworkView callbacks replace or extend the list. pageNum and loadingMore let a failed
 * load-more undo its page increment.
 */
package com.example.totomohiro.hnstudy.ui.main.homework;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.homework.HomeworkListAdapter;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.homework.HomeWorkListBean;
import com.example.totomohiro.hnstudy.ui.main.homework.detail.HomeworkDetailActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotCompletedFragment extends BaseFragment implements HomeworkView {
    /**
     * Filled in by NotCompletedFragment_ViewBinding; null once unbound.
     */
    XRecyclerView recycler;
    /**
     * Last page number asked for, starting at 1; load-more raises it first, and refresh resets it.
     */
    private int pageNum = 1;
    /**
     * Set only while a load-more is outstanding; the error callback reads it to decide whether
     * pageNum must step back.
     */
    private boolean loadingMore;
    private HomeworkListAdapter homeworkListAdapter;
    /**
     * Shared with the adapter, so mutations here need notifyDataSetChanged to show.
     */
    private List<HomeWorkListBean.DataBean.ContentBean> listHomeworkData = new ArrayList<>();
    private FragmentActivity activity;
    private HomeworkPersenter homeworkPersenter;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_not_completed;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {
        activity = this.getActivity();
        // initData depends on this presenter, so initView has to run first.
        homeworkPersenter = new HomeworkPersenter(new HomeworkInteractor(), this);
    }

    @Override
    protected void initData() {
        // The adapter must exist before setListener attaches its click listener.
        setAdapter();
        setListener();
        try {
            JSONObject object = new JSONObject();
            object.put("pageNum", 1);
            // answerState 0 picks the entries for this tab, where CompletedFragment asks for 1.
            object.put("answerState", 0);
            object.put("pageSize", getString(R.string.defaultPageSize));
            homeworkPersenter.getHomeWorkList(activity, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If SP_Utils.isSign() is false, the displayed list is cleared; the request just sent
        // still runs.
        if (!SP_Utils.isSign()){
            listHomeworkData.clear();
            homeworkListAdapter.notifyDataSetChanged();
        }

    }

    private void setListener() {
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 and clearing loadingMore keeps a failing refresh from
                // touching pageNum.
                pageNum = 1;
                loadingMore = false;
                try {
                    JSONObject object = new JSONObject();
                    object.put("pageNum", 1);
                    object.put("answerState", 0);
                    object.put("pageSize", getString(R.string.defaultPageSize));
                    homeworkPersenter.getHomeWorkList(activity, object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // Increment first, then request. Example: pageNum 1 becomes 2 for the request; on
                // failure onGetHomeWorkError returns it to 1.
                pageNum++;
                loadingMore = true;
                try {
                    JSONObject object = new JSONObject();
                    object.put("pageNum", pageNum);
                    object.put("pageSize", getString(R.string.defaultPageSize));
                    object.put("answerState", 0);
                    // This path uses getAddHomeWorkList so its results are appended by
                    // onGetAddHomeWorkSuccess.
                    homeworkPersenter.getAddHomeWorkList(activity, object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        homeworkListAdapter.setOnSelectListener(new HomeworkListAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // position indexes listHomeworkData, the list given to the adapter.
                HomeWorkListBean.DataBean.ContentBean homeWork = listHomeworkData.get(position);
                // Each key pairs with the value at the same index, so reordering one array
                // requires reordering the other.
                String[] keys = new String[]{"id", "name", "desc", "detail", "answerState", "homeworkAnswerId"};
                String[] valuess = new String[]{homeWork.getHomeworkId()+"", homeWork.getHomeworkName(), homeWork.getHomeworkDesc(), homeWork.getHomeworkDetail(), homeWork.getAnswerState() + "", homeWork.getAnswerId() + ""};

                IntentUtil.showIntent(activity, HomeworkDetailActivity.class, keys, valuess);
            }
        });

    }

    private void setAdapter() {
        homeworkListAdapter = new HomeworkListAdapter(activity, listHomeworkData);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(homeworkListAdapter);
    }

    @Override
    public void onGetHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data) {
        // Ends the refresh spinner and swaps in the first page in place of the old contents.
        recycler.refreshComplete();
        listHomeworkData.clear();
        listHomeworkData.addAll(data);
        homeworkListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAddHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data) {
        recycler.loadMoreComplete();
        // Clearing the flag here keeps a later failure from stepping back over a page that
        // arrived.
        loadingMore = false;
        listHomeworkData.addAll(data);
        homeworkListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetHomeWorkError(String string) {
        ToastUtil.show(string);
        // The page rollback applies only to a failed load-more; a refresh failure leaves pageNum
        // untouched.
        if (loadingMore) {
            pageNum--;
            loadingMore = false;
        }
        // Both spinners are stopped, since the same error callback serves refresh and load-more.
        recycler.loadMoreComplete();
        recycler.refreshComplete();
    }
}
