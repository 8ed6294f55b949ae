package com.example.totomohiro.hnstudy.ui.online.details;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.live.LiveDetailsBean;
import com.example.totomohiro.hnstudy.entity.live.LiveVideoListBean;
import com.example.totomohiro.hnstudy.ui.online.OnLineVideoDetailsInteractor;
import com.example.totomohiro.hnstudy.ui.online.OnLineVideoDetailsPresenter;
import com.example.totomohiro.hnstudy.ui.online.OnLineVideoDetailsView;

/**
 * The 详情 tab of OnLineVideoDetailsActivity: the trial course's description (trialDetail,
 * HTML). The activity hands nothing over, so like the video tab it asks for the course itself, by
 * the "trialId" extra that opened the activity (the value the activity keeps in
 * OnLineVideoDetailsActivity.trialId).
 */
public class OnLineVideoDetailsFragment extends BaseFragment implements OnLineVideoDetailsView {

    private WebView webView;
    private OnLineVideoDetailsPresenter onLineVideoDetailsPresenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_on_line_video_details;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {
        webView = view.findViewById(R.id.webView);
        onLineVideoDetailsPresenter = new OnLineVideoDetailsPresenter(new OnLineVideoDetailsInteractor(), this);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, as in the activity.
        int trialId = getActivity().getIntent().getIntExtra("trialId", 0);
        onLineVideoDetailsPresenter.getDetails(trialId);
    }

    @Override
    public void onGetDetailsSuccess(LiveDetailsBean data) {
        String trialDetail = data.getData().getTrialDetail();
        // Same frame as the course details: pictures are no wider than the view.
        String htmlData = "<html><head><style>* {font-size:15px}{color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + (trialDetail == null ? "" : trialDetail) + "</body></html>";
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    @Override
    public void onGetVideoListSuccess(LiveVideoListBean data) {

    }

    @Override
    public void onError(String msg) {
        // The activity's own request for the same course already shows the error.
    }
}
