package com.example.totomohiro.hnstudy.ui.lecture.details.written;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureCommentListBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureDetailsBean;
import com.example.totomohiro.hnstudy.ui.lecture.details.LectureDetailsInteractor;
import com.example.totomohiro.hnstudy.ui.lecture.details.LectureDetailsPresenter;
import com.example.totomohiro.hnstudy.ui.lecture.details.LectureDetailsView;

/**
 * The 详情 tab of LectureDetailsActivity: the lecture's text (lectureDetail, HTML). The activity
 * hands nothing over, so like the comment tab it asks for the lecture itself, by the "lectureId"
 * extra that opened the activity (the value the activity keeps in
 * LectureDetailsActivity.lectureId). The comment callbacks are left empty.
 */
public class LectureWrittenFragment extends BaseFragment implements LectureDetailsView {

    private WebView webView;
    private LectureDetailsPresenter lectureDetailsPresenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_lecture_written;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {
        webView = view.findViewById(R.id.webView);
        lectureDetailsPresenter = new LectureDetailsPresenter(new LectureDetailsInteractor(), this);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, as in the activity.
        int lectureId = getActivity().getIntent().getIntExtra("lectureId", 0);
        lectureDetailsPresenter.getLectureDetails(lectureId);
    }

    @Override
    public void onGetLectureDetailsSuccess(LectureDetailsBean lectureDetailsBean) {
        String lectureDetail = lectureDetailsBean.getData().getLectureDetail();
        // Same frame as the course details: pictures are no wider than the view.
        String htmlData = "<html><head><style>* {font-size:15px}{color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + (lectureDetail == null ? "" : lectureDetail) + "</body></html>";
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    @Override
    public void onGetLectureDetailsError(String message) {
        // The activity's own request for the same lecture already shows the error.
    }

    @Override
    public void onGetCommentListSuccess(LectureCommentListBean lectureCommentListBean) {

    }

    @Override
    public void onGetCommentListError(String message) {

    }

    @Override
    public void onCommentDiggSuccess(PublicBean publicBean) {

    }

    @Override
    public void onCommentDiggError(String message) {

    }

    @Override
    public void onCommentDeleteSuccess(PublicBean publicBean) {

    }

    @Override
    public void onCommentDeleteError(String message) {

    }

    @Override
    public void onCommentAddSuccess(PublicBean publicBean) {

    }

    @Override
    public void onCommentAddError(String message) {

    }
}
