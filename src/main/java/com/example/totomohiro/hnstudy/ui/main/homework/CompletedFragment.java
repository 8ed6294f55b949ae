/*
 * Shows a paged, pull-to-refresh list of homework entries requested with answerState 1, and opens
 * a detail screen when an entry is tapped. initView creates the presenter, and initData then
 * builds the adapter, wires the listeners and asks for page 1. Results come back through the
 * HomeworkView callbacks below. pageNum and loadingMore are shared by the load-more request and
 * those callbacks, so a failed page request rolls the counter back, and a refresh resets both.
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

public class CompletedFragment extends BaseFragment implements HomeworkView {
    /**
     * Assigned by CompletedFragment_ViewBinding from R.id.recycler, and set back to null on
     * unbind.
     */
    XRecyclerView recycler;
    /**
     * One-based number of the last page requested; onLoadMore increments it before asking, and
     * onRefresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * True only while a load-more request is pending, so onGetHomeWorkError knows whether to undo
     * the pageNum increment.
     */
    private boolean loadingMore;
    private HomeworkListAdapter homeworkListAdapter;
    /**
     * Backing list handed to the adapter; each change to it is followed by notifyDataSetChanged so
     * the view redraws.
     */
    private List<HomeWorkListBean.DataBean.ContentBean> listHomeworkData = new ArrayList<>();
    private FragmentActivity activity;
    private HomeworkPersenter homeworkPersenter;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_homework_list;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {
        activity = this.getActivity();
        // The presenter is created here, so initData must run after initView or homeworkPersenter
        // is still null.
        homeworkPersenter = new HomeworkPersenter(new HomeworkInteractor(), this);
    }

    @Override
    protected void initData() {
        // setAdapter must come before setListener, which registers the click listener on the
        // adapter that setAdapter creates.
        setAdapter();
        setListener();
        try {
            JSONObject object = new JSONObject();
            object.put("pageNum", 1);
            // answerState 1 selects this tab's entries; NotCompletedFragment sends 0 for the same
            // request.
            object.put("answerState", 1);
            object.put("pageSize", getString(R.string.defaultPageSize));
            homeworkPersenter.getHomeWorkList(activity, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When SP_Utils.isSign() returns false the shown list is emptied; the request above has
        // already been issued and is not cancelled here.
        if (!SP_Utils.isSign()) {
            listHomeworkData.clear();
            homeworkListAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and clears loadingMore, so a refresh error does not
                // decrement pageNum.
                pageNum = 1;
                loadingMore = false;
                try {
                    JSONObject object = new JSONObject();
                    object.put("pageNum", 1);
                    object.put("answerState", 1);
                    object.put("pageSize", getString(R.string.defaultPageSize));
                    homeworkPersenter.getHomeWorkList(activity, object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. Example: after pages 1 and 2 have
                // loaded, pageNum becomes 3; if that request fails, the error callback sets it
                // back to 2, so the next pull asks for 3 again.
                pageNum++;
                loadingMore = true;
                try {
                    JSONObject object = new JSONObject();
                    object.put("pageNum", pageNum);
                    object.put("pageSize", getString(R.string.defaultPageSize));
                    object.put("answerState", 1);
                    // Goes through getAddHomeWorkList so results arrive in onGetAddHomeWorkSuccess
                    // and are appended instead of replacing the list.
                    homeworkPersenter.getAddHomeWorkList(activity, object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        homeworkListAdapter.setOnSelectListener(new HomeworkListAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // position is used directly as an index into listHomeworkData, the same list the
                // adapter was built on.
                HomeWorkListBean.DataBean.ContentBean homeWork = listHomeworkData.get(position);
                // Keys and values are paired by index, so both arrays must keep the same order and
                // length; numeric fields become strings by concatenation with "".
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
        // Stops the refresh indicator, then replaces the whole list with the first page.
        recycler.refreshComplete();
        listHomeworkData.clear();
        listHomeworkData.addAll(data);
        homeworkListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAddHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data) {
        // loadingMore is cleared on success so a later error does not roll back a page that did
        // load.
        recycler.loadMoreComplete();
        loadingMore = false;
        listHomeworkData.addAll(data);
        homeworkListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetHomeWorkError(String string) {
        ToastUtil.show(string);
        // Only a failed load-more rolls pageNum back; a failed refresh leaves it at 1.
        if (loadingMore) {
            pageNum--;
            loadingMore = false;
        }
        // Both indicators are stopped because this one callback serves refresh and load-more
        // alike.
        recycler.loadMoreComplete();
        recycler.refreshComplete();
    }
}
