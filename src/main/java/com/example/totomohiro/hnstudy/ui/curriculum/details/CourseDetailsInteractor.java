/*
 * Issues the course-detail screen's network requests through HttpFactory and turns each response
 * into calls on an OnCourseDetailsListener. Each public method builds its request (the course id
 * in a query string for course info, a JSON body for the video lists and playback positions),
 * sends it, and reports back only through the callback rather than a return value. A response
 * whose code is 1000 counts as success. For course info other codes go to the listener's error
 * method, but for the two video lists they only go to a toast. The class keeps no state, so its
 * methods can be called in any order.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.details;

import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.example.totomohiro.hnstudy.entity.VideoPositionBean;
import com.example.totomohiro.hnstudy.entity.course.CourseDetailsBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless; every request gets its own listener argument, so one instance can serve several
 * screens or overlapping calls.
 */
public class CourseDetailsInteractor {

    /**
     * 获取课程详情
     */
    public void getDetails(int courseID, final OnCourseDetailsListener onLiveDetailsListener1) {
        // Course info is fetched with getToken, with the id as the only query parameter. Each of
        // the three callback paths ends in exactly one listener call, either onDetailsSuccess or
        // onDetailsError.
        HttpFactory.createOK().getToken("https://service.course-platform.example/haip-biz/course/info_v1?courseId=" + courseID, null,
                new NetWorkCallBack<CourseDetailsBean>() {
                    @Override
                    public void onSuccess(CourseDetailsBean bean) {
                        // A response that parsed but carries a code other than 1000 is treated as
                        // a failure, and the server's message is passed to onDetailsError.
                        if (bean.getCode() == 1000) {
                            onLiveDetailsListener1.onDetailsSuccess(bean);
                        } else {
                            onLiveDetailsListener1.onDetailsError(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The numeric code is dropped here. Only the message text reaches the
                        // listener, the same as in onFail.
                        onLiveDetailsListener1.onDetailsError(msg);
                    }

                    @Override
                    public void onFail(String exception) {
                        onLiveDetailsListener1.onDetailsError(exception);
                    }
                });
    }

    /**
     * 获取数据
     */
    public void getData(String pageNum, String pageSize, String courseID, String videoType, final OnCourseDetailsListener onVideoInteractionListener) throws JSONException {
        // All four paging and filter values are sent as JSON strings exactly as given, e.g.
        // pageNum "1" and pageSize "10". The JSONException declared by put is passed on to the
        // caller, not caught.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("courseId", courseID);
        jsonObject.put("videoType", videoType);
        HttpFactory.createOK().postJson("https://service.course-platform.example/haip-biz/course-video/list_v1", jsonObject, new NetWorkCallBack<VideoBean>() {
            @Override
            public void onSuccess(VideoBean bean) {
                if (bean.getCode() == 1000) {
                    onVideoInteractionListener.onSuccess(bean);
                } else {
                    // A non-1000 code is only shown as a toast, so in this case the listener gets
                    // neither onSuccess nor onError.
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onVideoInteractionListener.onError(msg);
            }

            @Override
            public void onFail(String exception) {
                onVideoInteractionListener.onError(exception);
            }
        });
    }

    /**
     * 获取列表数据
     *
     * @throws JSONException
     */
    public void getAddData(String pageNum, String pageSize, String courseID, String videoType, final OnCourseDetailsListener onVideoInteractionListener) throws JSONException {
        // Builds the same body as getData but posts it to the course-catalog list endpoint. Its
        // result also arrives through onSuccess and follows the same code-1000 rule.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("courseId", courseID);
        jsonObject.put("videoType", videoType);
        HttpFactory.createOK().postJson("https://service.course-platform.example/haip-biz/course-catalog/list", jsonObject, new NetWorkCallBack<VideoBean>() {
            @Override
            public void onSuccess(VideoBean bean) {
                if (bean.getCode() == 1000) {
                    onVideoInteractionListener.onSuccess(bean);
                } else {
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onVideoInteractionListener.onError(msg);
            }

            @Override
            public void onFail(String exception) {
                onVideoInteractionListener.onError(exception);
            }
        });
    }

    /**
     * 获取视频播放进度
     *
     * @throws JSONException
     */
    public void getVideoPosition(List<VideoBean.DataBean.ContentBean> list, final OnCourseDetailsListener onVideoInteractionListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Every video id is followed by a comma, so ids 5 and 9 become "5,9,". An empty list sends
        // an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getCourseVideoId() + ",");
        }
        jsonObject.put("courseVideoIds", sb.toString());
        HttpFactory.createOK().postJson("https://service.course-platform.example/haip-biz/course-video-log/list", jsonObject, new NetWorkCallBack<VideoPositionBean>() {
            @Override
            public void onSuccess(VideoPositionBean bean) {
                // The position result is forwarded as is, without checking its code.
                onVideoInteractionListener.onVideoPosition(bean);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFail(String exception) {

            }
        });
    }

    /**
     * 获取视频播放进度
     *
     * @throws JSONException
     */
    public void getVideoPosition2(String courseVideoId, final OnCourseDetailsListener onVideoInteractionListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Sends the single id in the same trailing-comma form as getVideoPosition, e.g. "7"
        // becomes "7,", so both methods give the endpoint one format.
        jsonObject.put("courseVideoIds", courseVideoId + ",");
        HttpFactory.createOK().postJson("https://service.course-platform.example/haip-biz/course-video-log/list", jsonObject, new NetWorkCallBack<VideoPositionBean>() {
            @Override
            public void onSuccess(VideoPositionBean bean) {
                onVideoInteractionListener.onVideoPosition(bean);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFail(String exception) {

            }
        });
    }

    /**
     * Results from the interactor come back through these methods. The interface has no modifier,
     * so it is package-private and only this package can implement it.
     */
    interface OnCourseDetailsListener {

        //课程详情
        void onDetailsSuccess(CourseDetailsBean bean);

        void onDetailsError(String str);

        void onSuccess(VideoBean bean2);

        void onError(String error);

        void onAddSuccess(VideoBean videoBean);

        void onVideoPosition(VideoPositionBean bean);
    }
}
