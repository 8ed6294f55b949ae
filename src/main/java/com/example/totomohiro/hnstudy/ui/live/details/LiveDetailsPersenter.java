/*
 * Relays between LiveDetailsActivity and LiveDetailsInteractor. getDetails and setFocus hand the
 * id to the interactor with this presenter as listener, and each callback passes unchanged to the
 * LiveDetailsView given at construction. It keeps no state of its own, so the refetch after a
 * follow is just another getDetails call.
 */
package com.example.totomohiro.hnstudy.ui.live.details;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.course.CourseDetailsBean;

public class LiveDetailsPersenter implements LiveDetailsInteractor.OnLiveDetailsListener {
    private LiveDetailsInteractor liveDetailsInteractor;
    private LiveDetailsView liveDetailsView;
    public LiveDetailsPersenter(LiveDetailsInteractor liveDetailsInteractor, LiveDetailsView liveDetailsView){
        this.liveDetailsInteractor=liveDetailsInteractor;
        this.liveDetailsView=liveDetailsView;
    }

    public void getDetails(int id) {
        liveDetailsInteractor.getDetails(id,this);
    }

    public void setFocus(int id) {
        liveDetailsInteractor.setFocus(id,this);
    }

    @Override
    public void onDetailsSuccess(CourseDetailsBean entry) {
        liveDetailsView.onDetailsSuccess(entry);
    }

    @Override
    public void onDetailsError(String error) {
        liveDetailsView.onDetailsError(error);
    }

    @Override
    public void onFocusSuccess(PublicBean entry) {
        liveDetailsView.onFocusSuccess(entry);
    }

    @Override
    public void onFocusError(String error) {
        liveDetailsView.onFocusError(error);
    }
}
