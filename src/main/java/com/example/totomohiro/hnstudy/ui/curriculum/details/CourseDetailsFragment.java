package com.example.totomohiro.hnstudy.ui.curriculum.details;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;

/**
 * The 详情 tab of CurriculumDetailsActivity: the course's description (courseDetail, HTML). The
 * activity adds this tab once the course has arrived, and keeps its description in
 * CurriculumDetailsActivity.courseDetail, so the tab shows that.
 */
public class CourseDetailsFragment extends BaseFragment {

    private WebView webView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_course_details;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {
        webView = view.findViewById(R.id.webView);
    }

    @Override
    protected void initData() {
        // The cast throws ClassCastException unless the host is a CurriculumDetailsActivity.
        String courseDetail = ((CurriculumDetailsActivity) getActivity()).courseDetail;
        // Pictures are no wider than the view, as in the live course's description.
        String htmlData = "<html><head><style>* {font-size:15px}{color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + (courseDetail == null ? "" : courseDetail) + "</body></html>";
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }
}
