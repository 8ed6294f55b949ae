/*
 * Sits between the list screen and LiveListInteractor. Its request methods pass the paging
 * arguments straight through with itself as listener, and it hands each callback it receives
 * unchanged to the LiveView given at construction. It holds no state beyond those two references,
 * so results reach the view in whatever order the responses arrive.
 */
package com.example.totomohiro.hnstudy.ui.live;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;

public class LiveListPresenter implements LiveListInteractor.OnLiveListListener {
    private LiveListInteractor liveListInteractor;
    private LiveView liveView;
    public LiveListPresenter(LiveListInteractor liveListInteractor, LiveView liveView){
        this.liveListInteractor=liveListInteractor;
        this.liveView=liveView;
    }
    public void getNotLiveList(int pageNum, int pageSize, int courseSource, final int startStatus) {
        liveListInteractor.getLiveNotData( pageNum,  pageSize,  courseSource,  startStatus,this);
    }

    public void getEndLiveList(int pageNum, int pageSize, int courseSource, final int startStatus) {
        liveListInteractor.getLiveEndData( pageNum,  pageSize,  courseSource,  startStatus,this);

    }



    public void getLiveIngList(int pageNum, int pageSize, int courseSource, final int startStatus) {
        liveListInteractor.getLiveIngData( pageNum,  pageSize,  courseSource,  startStatus,this);
    }

    /**
     * The follow result comes back through onFocusSuccess or onFocusError, never through the list
     * callbacks.
     */
    public void setFocus(int id) {
        liveListInteractor.setFocus(id,this);
    }

    @Override
    public void onLiveNotSuccess(HomeListBean entry) {
        liveView.onLiveNotSuccess(entry);
    }

    @Override
    public void onLiveEndSuccess(HomeListBean entry,int startStatus) {
        liveView.onLiveEndSuccess(entry,startStatus);
    }

    @Override
    public void onLiveIngSuccess(HomeListBean entry,int startStatus) {
        liveView.onLiveIngSuccess(entry,startStatus);
    }

    /**
     * A failure from any of the three list fetches arrives here with no sign of which list failed.
     */
    @Override
    public void onLiveError(String error) {
        liveView.onLiveError(error);
    }

    @Override
    public void onFocusSuccess(PublicBean entry) {
        liveView.onFocusSuccess(entry);
    }

    @Override
    public void onFocusError(String error) {
        liveView.onFocusError(error);
    }
}
