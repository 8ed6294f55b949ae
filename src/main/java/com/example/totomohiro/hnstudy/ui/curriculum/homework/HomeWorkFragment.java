/*
 * Shows the homework of the course currently open in CurriculumDetailsActivity as a list, and
 * opens a homework's detail screen when an item is tapped. When the view is created, and again on
 * every resume, initData builds a fresh adapter and click listener and asks HomeworkPersenter for
 * page 1 with up to 1000 items for that course. The presenter answers through the HomeworkView
 * methods, which replace or extend listHomeworkData and then refresh the adapter. Views are bound
 * with ButterKnife and released in onDestroyView.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.homework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.homework.HomeworkListAdapter;
import com.example.totomohiro.hnstudy.entity.homework.HomeWorkListBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.main.homework.HomeworkInteractor;
import com.example.totomohiro.hnstudy.ui.main.homework.HomeworkPersenter;
import com.example.totomohiro.hnstudy.ui.main.homework.HomeworkView;
import com.example.totomohiro.hnstudy.ui.main.homework.detail.HomeworkDetailActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeWorkFragment extends Fragment implements HomeworkView {

    /**
     * Holds the binding so that onDestroyView can clear the view fields.
     */
    Unbinder unbinder;
    private FragmentActivity activity;
    RecyclerView recyclerHomework;//作业列表
    AutoLinearLayout nullLayout;
    //作业
    private HomeworkListAdapter homeworkListAdapter;
    /**
     * This is the list handed to each new adapter. It is cleared and refilled in place, never
     * replaced, so the adapter and the click listener both read this same instance.
     */
    private List<HomeWorkListBean.DataBean.ContentBean> listHomeworkData = new ArrayList<>();
    private HomeworkPersenter homeworkPersenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_work2, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // The presenter must exist before initData runs, because initData sends its request
        // through it.
        homeworkPersenter = new HomeworkPersenter(new HomeworkInteractor(), this);
        initData();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again each time the fragment returns to the foreground.
        initData();
    }

    private void initData() {
        // setAdapter must run before setListener, because the listener is attached to the adapter
        // it creates. Each call makes a new adapter over the same list.
        setAdapter();
        setListener();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", "1000");
            // courseId is read from a static field of CurriculumDetailsActivity, so it has to be
            // set before this fragment loads.
            jsonObject.put("courseId", CurriculumDetailsActivity.courseId);
            homeworkPersenter.getHomeWorkList(activity, jsonObject);
        } catch (JSONException e) {
            // A JSON error only prints a stack trace. No request is sent and the list stays as it
            // was.
            e.printStackTrace();
        }
    }

    private void setListener() {
        homeworkListAdapter.setOnSelectListener(new HomeworkListAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // position indexes listHomeworkData directly, so it relies on the adapter showing
                // the list in the same order.
                HomeWorkListBean.DataBean.ContentBean contentBean = listHomeworkData.get(position);
                // Keys and values are given as two arrays matched by index. The numeric ids and
                // the answer state become strings by concatenating an empty string.
                IntentUtil.showIntent(activity, HomeworkDetailActivity.class, new String[]{"id", "name", "desc", "detail", "answerState", "homeworkAnswerId"}, new String[]{contentBean.getHomeworkId() + "",
                        contentBean.getHomeworkName(), contentBean.getHomeworkDesc(), contentBean.getHomeworkDetail(), contentBean.getAnswerState() + "", contentBean.getAnswerId() + ""});
            }
        });
    }

    private void setAdapter() {
        homeworkListAdapter = new HomeworkListAdapter(activity, listHomeworkData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerHomework.setLayoutManager(layoutManager);
        recyclerHomework.setAdapter(homeworkListAdapter);
    }

    @Override
    public void onGetHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> contentBeans) {
        // Replaces rather than appends, so a repeat load from onResume does not duplicate items.
        listHomeworkData.clear();
        listHomeworkData.addAll(contentBeans);
        homeworkListAdapter.notifyDataSetChanged();
        if (listHomeworkData.size() == 0) {
            // The null checks cover a response that arrives after onDestroyView, when unbind has
            // set recyclerHomework to null.
            if (recyclerHomework != null) {
                recyclerHomework.setVisibility(View.GONE);
            }
        } else {
            if (recyclerHomework != null) {
                recyclerHomework.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetAddHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> contentBeans) {
        // Adds a further page after the current items without clearing them.
        listHomeworkData.addAll(contentBeans);
        homeworkListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetHomeWorkError(String str) {
        ToastUtil.show(str);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views once its view is destroyed.
        unbinder.unbind();
    }
}
