/*
 * Wraps three JSON POST requests for course videos and reports the results through
 * OnVideoInteractionListener. getData and getAddData send the same paging body to two different
 * endpoints. They forward a VideoBean only when its code is 1000 and otherwise show the server
 * message as a toast; HTTP errors and failures go to onError. getVideoPosition sends the ids of a
 * video list and passes the response to onVideoPosition. Each method throws JSONException when
 * building the body fails.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.video;

import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.example.totomohiro.hnstudy.entity.VideoPositionBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面描述：课程视频数据请求
 */
public class VideoInteraction {


    /**
     * All four parameters go into the JSON body as strings, unchanged.
     */
    public void getData(String pageNum, String pageSize, String courseId, String videoType, OnVideoInteractionListener onVideoInteractionListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("courseId", courseId);
        jsonObject.put("videoType", videoType);
        HttpFactory.createOK().postJson("https://service.example/haip-biz/course-video/list_v1", jsonObject, new NetWorkCallBack<VideoBean>() {
            @Override
            public void onSuccess(VideoBean video) {
                // Only code 1000 counts as success; any other code shows the message and gives the
                // listener no callback at all.
                if (video.getCode() == 1000) {
                    onVideoInteractionListener.onSuccess(video);
                } else {
                    ToastUtil.show(video.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                onVideoInteractionListener.onError(message);
            }

            @Override
            public void onFail(String message) {
                onVideoInteractionListener.onError(message);
            }
        });


    }

    /**
     * Sends the same body as getData, and a success still goes to onSuccess, not onAddSuccess.
     */
    public void getAddData(String pageNum, String pageSize, String courseId, String videoType, OnVideoInteractionListener onVideoInteractionListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("courseId", courseId);
        jsonObject.put("videoType", videoType);
        HttpFactory.createOK().postJson("https://service.example/haip-biz/course-catalog/list", jsonObject, new NetWorkCallBack<VideoBean>() {
            @Override
            public void onSuccess(VideoBean video) {
                if (video.getCode() == 1000) {
                    onVideoInteractionListener.onSuccess(video);
                } else {
                    ToastUtil.show(video.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                onVideoInteractionListener.onError(message);
            }

            @Override
            public void onFail(String message) {
                onVideoInteractionListener.onError(message);
            }
        });


    }

    /**
     * 获取视频当前位置及播放时间
     *
     * @param onVideoInteractionListener
     * @param content
     */
    public void getVideoPosition(List<VideoBean.DataBean.ContentBean> content, OnVideoInteractionListener onVideoInteractionListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        StringBuffer sb = new StringBuffer();
        // Joins the ids with a comma after each one; for example, ids 11 and 12 give "11,12,", and
        // an empty list sends an empty string.
        for (int i = 0; i < content.size(); i++) {
            sb.append((content.get(i).getCourseVideoId()) + ",");
        }
        jsonObject.put("courseVideoIds", sb.toString());
        HttpFactory.createOK().postJson("https://service.example/haip-biz/course-video-log/list", jsonObject, new NetWorkCallBack<VideoPositionBean>() {
            @Override
            public void onSuccess(VideoPositionBean positionBean) {
                // Unlike the list requests, this one passes the response on without checking any
                // code.
                onVideoInteractionListener.onVideoPosition(positionBean);
            }

            // Errors and failures are dropped, so the listener gets no callback when positions
            // cannot be loaded.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFail(String message) {

            }
        });


    }

    /**
     * Callbacks for the requests above; one listener receives list results, errors and position
     * results.
     */
    interface OnVideoInteractionListener {
        void onSuccess(VideoBean video);

        void onAddSuccess(VideoBean video);

        void onError(String message);

        void onVideoPosition(VideoPositionBean videoPositionBean);

    }
}
