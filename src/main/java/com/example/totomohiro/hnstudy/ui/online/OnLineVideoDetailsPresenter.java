/*
 * Relays a view's requests for a live course's details and its video list to the interactor,
 * passing itself as the callback. Each success or error reply is then forwarded unchanged to the
 * view. It keeps no state beyond the two collaborators given at construction.
 */
package com.example.totomohiro.hnstudy.ui.online;

import com.example.totomohiro.hnstudy.entity.live.LiveDetailsBean;
import com.example.totomohiro.hnstudy.entity.live.LiveVideoListBean;

public class OnLineVideoDetailsPresenter implements OnLineVideoDetailsInteractor.OnLineVideoListener {

    private OnLineVideoDetailsInteractor onLineVideoDetailsInteractor;
    private OnLineVideoDetailsView onLineVideoDetailsView;

    public OnLineVideoDetailsPresenter(OnLineVideoDetailsInteractor onLineVideoDetailsInteractor, OnLineVideoDetailsView onLineVideoDetailsView) {
        this.onLineVideoDetailsInteractor = onLineVideoDetailsInteractor;
        this.onLineVideoDetailsView = onLineVideoDetailsView;
    }

    public void getDetails(int id) {
        // Passing this presenter as the listener means the reply comes back through
        // onGetVideoListSuccess or onError below.
        onLineVideoDetailsInteractor.getDetails(id, this);
    }

    public void getVideoList(int id) {
        onLineVideoDetailsInteractor.getVideoList(id, this);
    }

    @Override
    public void onGetDetailsSuccess(LiveDetailsBean data) {
        onLineVideoDetailsView.onGetDetailsSuccess(data);
    }

    @Override
    public void onGetVideoListSuccess(LiveVideoListBean data) {
        onLineVideoDetailsView.onGetVideoListSuccess(data);
    }

    @Override
    public void onError(String msg) {
        onLineVideoDetailsView.onError(msg);
    }

}
