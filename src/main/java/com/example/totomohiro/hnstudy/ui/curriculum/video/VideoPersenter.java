package com.example.totomohiro.hnstudy.ui.curriculum.video;

import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.example.totomohiro.hnstudy.entity.VideoPositionBean;

import java.util.List;

import org.json.JSONException;

/**
 * Connects VideoInteraction and VideoView. It passes itself as the listener, and each callback
 * goes unchanged to the view method of the same name.
 */
public class VideoPersenter implements VideoInteraction.OnVideoInteractionListener {

    private VideoInteraction videoInteraction;
    private VideoView videoView;

    public VideoPersenter(VideoInteraction videoInteraction, VideoView videoView) {
        this.videoInteraction = videoInteraction;
        this.videoView = videoView;
    }

    /**
     * 获取课程视频列表: the arguments go straight into the request JSON; the result arrives in
     * onSuccess. A JSONException from building it is left to the caller.
     */
    public void getList(String pageNum, String pageSize, String courseId, String videoType) throws JSONException {
        videoInteraction.getData(pageNum, pageSize, courseId, videoType, this);
    }

    /**
     * 获取播放进度 of every lesson in content (must not be null); the result arrives in
     * onVideoPosition.
     */
    public void getVideoTiem(List<VideoBean.DataBean.ContentBean> content) throws JSONException {
        videoInteraction.getVideoPosition(content, this);
    }

    @Override
    public void onSuccess(VideoBean video) {
        videoView.onSuccess(video);
    }

    @Override
    public void onAddSuccess(VideoBean video) {
        videoView.onAddSuccess(video);
    }

    @Override
    public void onError(String message) {
        videoView.onError(message);
    }

    @Override
    public void onVideoPosition(VideoPositionBean videoPositionBean) {
        videoView.onVideoPosition(videoPositionBean);
    }
}
