/*
 * Callback contract a screen implements to receive a course's details, its video list, or an error
 * message from the presenter.
 */
package com.example.totomohiro.hnstudy.ui.online;

import com.example.totomohiro.hnstudy.entity.live.LiveDetailsBean;
import com.example.totomohiro.hnstudy.entity.live.LiveVideoListBean;

public interface OnLineVideoDetailsView {

    void onGetDetailsSuccess(LiveDetailsBean data);

    void onGetVideoListSuccess(LiveVideoListBean data);

    void onError(String msg);
}
