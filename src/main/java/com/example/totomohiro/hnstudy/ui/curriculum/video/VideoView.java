package com.example.totomohiro.hnstudy.ui.curriculum.video;

import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.example.totomohiro.hnstudy.entity.VideoPositionBean;

/**
 * Screen-side callbacks of a course's lesson list (not android.widget.VideoView). They match
 * OnVideoInteractionListener one to one, so the presenter forwards each without change.
 */
public interface VideoView {

    void onSuccess(VideoBean video);

    void onAddSuccess(VideoBean video);

    void onError(String message);

    void onVideoPosition(VideoPositionBean videoPositionBean);
}
