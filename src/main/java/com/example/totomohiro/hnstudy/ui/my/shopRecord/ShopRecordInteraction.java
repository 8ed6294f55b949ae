/*
 * Builds JSON request bodies for the course list, its load-more, the video log and the recently
 * studied courses, posts them through HttpFactory, and passes each reply to an
 * OnShopRecordInteractionListener. The course-list path reports through onSuccess or onAddSuccess
 * and a shared onError(code, message). The video-log and recent-course requests have their own
 * error callbacks, which carry only the message. getData and getVideoLog post with postJson2000,
 * the other two with postJson. A network failure on either course-list request is reported with
 * the fixed code 500.
 */
package com.example.totomohiro.hnstudy.ui.my.shopRecord;

import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.course.WeekLatelyCourseBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the course-list, video-log and recent-courses requests. Code 1000 is success. Every other
 * code, error or failure reaches the listener.
 */
public class ShopRecordInteraction {
    /**
     * onError gets the reply's own code, a transport error code, or 500 for a failure, and the
     * listener can tell these apart only by value.
     */
    interface OnShopRecordInteractionListener {
        void onSuccess(HomeListBean homeListBean);

        void onError(int errorCode, String message);
        void onAddSuccess(HomeListBean homeListBean);

        void onVideoLogSuccess(int indexes, VideoLogBean videoLogBean);

        void onVideoLogError(String message);
        void onWeekLatelyCoursesSuccess(WeekLatelyCourseBean weekLatelyCourseBean);

        void onWeekLatelyCoursesError(String message);
    }

    /**
     * 课程列表
     */
    public void getData(String pageNo, String pageSize, String courseSource, String status, final OnShopRecordInteractionListener onPersonalrListener) throws JSONException {
        // All four values are put as given. If courseSource or status is null, JSONObject.put
        // removes that key, so the body then has no such field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNo);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("courseSource", courseSource);
        jsonObject.put("status", status);

        KLog.json("postJson", jsonObject.toString());
        HttpFactory.createOK().postJson2000("https://service.example/haip-biz/mycourse/list", jsonObject, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean homeListBean) {
                if (homeListBean.getCode() == 1000) {
                    homeListBean.getData().getContent();
                    onPersonalrListener.onSuccess(homeListBean);
                } else {
                    // The server's own code is passed along with its message, unchanged.
                    onPersonalrListener.onError(homeListBean.getCode(), homeListBean.getMessage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                onPersonalrListener.onError(errorCode, message);
            }

            @Override
            public void onFail(String message) {
                // onFail has no code of its own, so 500 is passed in its place.
                onPersonalrListener.onError(500, message);
            }
        });
    }

    /**
     * 获取学到的地方
     */
    public void getVideoLog(final int indexes,
                            String sign,
                            String token,
                            int courseId,
                            int rate,
                            String userId,
                            final OnShopRecordInteractionListener onPersonalrListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", courseId);
        jsonObject.put("userId", userId);
        // The rate sent depends on the int given: 1 or 2 send 0.9, 3 sends 0.8, and any other
        // value leaves rate out of the body.
        if (rate==1){
            jsonObject.put("rate", 0.9);
        }else if (rate==2){
            jsonObject.put("rate", 0.9);
        }else if (rate==3){
            jsonObject.put("rate", 0.8);
        }

        KLog.json("getVideoLog",jsonObject.toString());
        HttpFactory.createOK().postJson2000("https://service.example/haip-biz/videolog/list", jsonObject, new NetWorkCallBack<VideoLogBean>() {
            @Override
            public void onSuccess(VideoLogBean videoLogBean) {
                if (videoLogBean.getCode() == 1000) {
                    // indexes comes back unchanged with the reply. For example, a call made with
                    // indexes 4 ends in onVideoLogSuccess(4, ...).
                    onPersonalrListener.onVideoLogSuccess(indexes,videoLogBean);
                } else {
                    onPersonalrListener.onVideoLogError(videoLogBean.getMessage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                onPersonalrListener.onVideoLogError(message);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onVideoLogError(message);
            }
        });
    }

    /**
     * 课程列表加载更多
     */
    public void getAddData(String pageNo, String pageSize, String courseSource, final OnShopRecordInteractionListener onPersonalrListener) throws JSONException {
        // Unlike getData, the body has only the paging fields and courseSource, with no status,
        // and it goes through postJson.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNo);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("courseSource", courseSource);
        HttpFactory.createOK().postJson("https://service.example/haip-biz/mycourse/list", jsonObject, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean homeListBean) {
                if (homeListBean.getCode() == 1000) {
                    // Success goes to onAddSuccess so the caller can append. Errors share onError
                    // with the first-page request.
                    onPersonalrListener.onAddSuccess(homeListBean);
                } else {
                    onPersonalrListener.onError(homeListBean.getCode(), homeListBean.getMessage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                onPersonalrListener.onError(errorCode, message);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onError(500, message);
            }
        });
    }

    /**
     * 最近在学
     */
    public void getWeekCourse(final OnShopRecordInteractionListener onPersonalrListener) {
        JSONObject jsonObject = new JSONObject();
        // The keys are non-null literals, so put has nothing to reject. The exception is caught
        // here, so this method, unlike the others, declares no JSONException.
        try {
            // Asks for one page of up to 1000 entries.
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postJson("https://service.example/haip-biz/app/getWeekLatelyCourses", jsonObject, new NetWorkCallBack<WeekLatelyCourseBean>() {
            @Override
            public void onSuccess(WeekLatelyCourseBean weekLatelyCourseBean) {
                if (weekLatelyCourseBean.getCode() == 1000) {
                    onPersonalrListener.onWeekLatelyCoursesSuccess(weekLatelyCourseBean);
                } else {
                    onPersonalrListener.onWeekLatelyCoursesError(weekLatelyCourseBean.getMessage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                onPersonalrListener.onWeekLatelyCoursesError(message);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onWeekLatelyCoursesError(message);
            }
        });
        }
}
