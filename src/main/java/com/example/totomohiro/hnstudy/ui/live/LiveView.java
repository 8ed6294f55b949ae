/*
 * Callbacks a list screen implements to receive results relayed by LiveListPresenter; the two
 * startStatus variants echo the status the request was made with, and follow results arrive apart
 * from list results.
 */
package com.example.totomohiro.hnstudy.ui.live;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;

public interface LiveView {
    void onLiveNotSuccess(HomeListBean entry);
    void onLiveEndSuccess(HomeListBean entry, int startStatus);
    void onLiveIngSuccess(HomeListBean entry, int startStatus);
    void onLiveError(String error);
    void onFocusSuccess(PublicBean entry);
    void onFocusError(String error);
}
