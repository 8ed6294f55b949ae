/*
 * Shows a course's catalog as a list. On view creation it binds the layout's views, asks
 * PersonalCatalogPerserter for page "1" of up to 1000 entries of
 * CurriculumDetailsActivity.courseId, and attaches an adapter built on listData to the
 * ExpandRecyclerView. onSuccess, one of the PersonalCatlogView callbacks, refills listData and
 * refreshes that adapter. While the view exists the fragment is subscribed to EventBus, and each
 * HomeEventBean either swaps the list with infoLayout or requests the catalog again. onDestroyView
 * undoes both the subscription and the view bindings.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.catalog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.curriculum.CurriculumCatLogAadpter;
import com.example.totomohiro.hnstudy.entity.CatlogBean;
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;
import com.example.totomohiro.hnstudy.view.SignViewPager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CourseCatlogFragment extends Fragment implements PersonalCatlogView {


    @BindView(R.id.infoLayout)
    AutoLinearLayout infoLayout;
    Unbinder unbinder;
    private PersonalCatalogPerserter personalCatalogPerserter;
    @BindView(R.id.recyclerPersonalCatalog)
    ExpandRecyclerView recyclerPersonalCatalog;
    @BindView(R.id.webView)
    WebView webView;
    private FragmentActivity activity;
    /**
     * Created once and never reassigned, so the adapter made in setAdapter and onSuccess keep
     * working on this same list object.
     */
    private List<CatlogBean.DataBean.ContentBean> listData = new ArrayList<>();
    private CurriculumCatLogAadpter curriculumCatLogAadpter;
    /**
     * Stays null when the no-argument constructor is used, which is why onCreateView checks it
     * before registering the page.
     */
    SignViewPager pagerPersonalDetails;

    /**
     * onCreateView registers this fragment's view with the pager.
     */
    public CourseCatlogFragment(SignViewPager pagerPersonalDetails) {
        this.pagerPersonalDetails = pagerPersonalDetails;
    }

    /**
     * Used when the system recreates the fragment; such a page has no pager to register with.
     */
    public CourseCatlogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_catlog, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // Registers this view as the page at position 1 of the pager, when it was given one.
        if (pagerPersonalDetails != null) {
            pagerPersonalDetails.setObjectForPosition(view, 1);
        }
        // The cast needs the host to be a CurriculumDetailsActivity; any other host throws
        // ClassCastException here.
        activity = (CurriculumDetailsActivity) getActivity();
        personalCatalogPerserter = new PersonalCatalogPerserter(new PersonalCatalogInteractor(), this);
        try {
            // Page and size go out as strings, and the course id is turned into one by
            // concatenation, so a courseId of 42 is sent as "42".
            personalCatalogPerserter.getList("1","1000",CurriculumDetailsActivity.courseId + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setAdapter();
        setListener();
        // Registration comes after the views are bound, so an event delivered at once can already
        // touch recyclerPersonalCatalog and infoLayout.
        EventBus.getDefault().register(this);
        return view;
    }

    private void setAdapter() {
        curriculumCatLogAadpter = new CurriculumCatLogAadpter(activity, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerPersonalCatalog.setLayoutManager(linearLayoutManager);
        recyclerPersonalCatalog.setAdapter(curriculumCatLogAadpter);
    }



    //监听方法，订阅者，用于接收消息
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(HomeEventBean event) {
        // POSTING mode runs this on the poster's thread, and the handler changes views, so events
        // must be posted from the main thread. Type 1 shows the info panel, 2 shows the list, 100
        // reloads the catalog with the same arguments as onCreateView, and any other type is
        // ignored.
        int type = event.getType();
        if (type == 1) {
            recyclerPersonalCatalog.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);

        } else if (type == 2) {
            recyclerPersonalCatalog.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
        }
        else if (type == 100) {
            try {
                personalCatalogPerserter.getList("1","1000",CurriculumDetailsActivity.courseId + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops a late event from reaching views whose fields are
        // about to be nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onSuccess(CatlogBean bean) {
        // Clearing before addAll replaces the old entries rather than appending, so a reload
        // triggered by event type 100 does not duplicate rows. The adapter must already exist,
        // which setAdapter in onCreateView ensures.
        listData.clear();
        listData.addAll(bean.getData().getContent());
        curriculumCatLogAadpter.notifyDataSetChanged();
    }

    @Override
    public void onAddSuccess(CatlogBean bean) {

    }

    @Override
    public void onError(String msg) {

    }

    private void setListener() {

    }
}
