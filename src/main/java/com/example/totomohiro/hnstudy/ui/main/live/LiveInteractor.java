/*
 * Builds JSON request bodies for the live list, the two course lists, watch logs and dictionary
 * lookups. It posts them through HttpFactory and passes the results to an OnLiverListener. Replies
 * with code 1000 go to the matching success method. Non-1000 codes and failures are handled
 * differently by each method: some forward the message to the listener and some only show a toast.
 * The live list call picks its posting method by sign-in state. Index arguments are captured in
 * the callbacks so each reply can be matched to the item that asked for it.
 */
package com.example.totomohiro.hnstudy.ui.main.live;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播模型
 */
public class LiveInteractor {


    /**
     * All three paging values are sent as strings. When signed in, the request goes through
     * postJson; otherwise it goes through postNotHeaderJson to the same list endpoint. Both
     * branches handle the reply the same way.
     */
    void getLiveData(String pageNum, String pageSize, String lineType, OnLiverListener onLiverListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("pageNum",pageNum);
        json.put("pageSize",pageSize);
        json.put("lineType",lineType);
        if (SP_Utils.isSign()){
            HttpFactory.createOK().postJson("https://service.study.example/haip-biz/videoOnlineTrial/list", json, new NetWorkCallBack<LiveDataBean>() {
                @Override
                public void onSuccess(LiveDataBean bean) {
                    // Code 1000 passes the whole bean on, and any other code passes only its
                    // message.
                    if (1000 == bean.getCode()){
                        onLiverListener.onLiveSuccess(bean);
                    }else {
                        onLiverListener.onLiveError(bean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // Transport failures do not reach the listener. They only show a generic text
                    // from the app's string resources instead of msg.
                    ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                }
                @Override
                public void onFail(String msg) {
                    ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                }
            });
        }else {
            HttpFactory.createOK().postNotHeaderJson("https://service.study.example/haip-biz/videoOnlineTrial/list", json, new NetWorkCallBack<LiveDataBean>() {
                @Override
                public void onSuccess(LiveDataBean bean) {
                    if (1000 == bean.getCode()){
                        onLiverListener.onLiveSuccess(bean);
                    }else {
                        onLiverListener.onLiveError(bean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                }
                @Override
                public void onFail(String msg) {
                    ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                }
            });
        }

    }

    /**
     * Requests the course list with courseSource "0". A non-1000 code only shows the server
     * message as a toast. Server errors and transport failures reach onCourseError.
     */
    void getCourseData(String pageNum, String pageSize, OnLiverListener onLiverListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("pageNum",pageNum);
        json.put("pageSize",pageSize);
        json.put("courseSource","0");
        HttpFactory.createOK().postJson2000("https://service.study.example/haip-biz/mycourse/list", json, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean bean) {
                if (1000 == bean.getCode()){
                    onLiverListener.onCourseSuccess(bean);
                }else {
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onLiverListener.onCourseError(msg);
            }
            @Override
            public void onFail(String msg) {
                onLiverListener.onCourseError(msg);
            }
        });
    }

    /**
     * pageNum and pageSize are not sent. The index is handed back
     * unchanged so the caller can match the reply to its item.
     */
    public void getVideoLog(int index, String pageNum, String pageSize, int videoCourseId, int courseType, String userId, OnLiverListener onPersonalrListener) throws JSONException {
        // courseId is put as a number and userId as a string, matching the parameter types.
        JSONObject json = new JSONObject();
        json.put("courseId",videoCourseId);
        json.put("userId",userId);
        // The course type sets rate: 1 or 2 gives 0.9, 3 gives 0.8, and any other value leaves rate
        // out of the body.
        if (courseType == 1){
            json.put("rate",0.9);
        }else if (courseType == 2){
            json.put("rate",0.9);
        }else if (courseType == 3){
            json.put("rate",0.8);
        }
        HttpFactory.createOK().postJson2000("https://service.study.example/haip-biz/videolog/list", json, new NetWorkCallBack<VideoLogBean>() {
            @Override
            public void onSuccess(VideoLogBean bean) {
                if (1000 == bean.getCode()){
                    onPersonalrListener.onVideoLogSuccess(index,bean);
                }else {
                    onPersonalrListener.onVideoLogError(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onVideoLogError(msg);
            }

            @Override
            public void onFail(String msg) {
                onPersonalrListener.onVideoLogError(msg);
            }
        });
    }

    /**
     * Fetches the "courseType" dictionary, first page with up to 1000 entries, through
     * postNotHeaderJson. The bean goes to onGetCourseTypeSuccess without a code check, so the
     * listener receives non-1000 replies as well.
     */
    void getCourseType(OnLiverListener webLisenter) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("pageNum","1");
        json.put("pageSize","1000");
        json.put("dictType","courseType");
        HttpFactory.createOK().postNotHeaderJson("https://service.study.example/haip-biz/dict/list", json, new NetWorkCallBack<IndustryListBean>() {
            @Override
            public void onSuccess(IndustryListBean bean) {
                    webLisenter.onGetCourseTypeSuccess(bean);
            }
            @Override
            public void onError(int code, String msg) {
            }
            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Same as getCourseType but with dictType "lineType", delivered to onGetLineTypeSuccess, again
     * with no code check.
     */
    void getLineType(OnLiverListener webLisenter) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("pageNum","1");
        json.put("pageSize","1000");
        json.put("dictType","lineType");
        HttpFactory.createOK().postNotHeaderJson("https://service.study.example/haip-biz/dict/list", json, new NetWorkCallBack<IndustryListBean>() {
            @Override
            public void onSuccess(IndustryListBean bean) {
                webLisenter.onGetLineTypeSuccess(bean);
            }
            @Override
            public void onError(int code, String msg) {
            }
            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * A non-1000 code only shows a toast.
     */
    public void getOnlineVideo(String pageNum, String pageSize, OnLiverListener onLiverListener) throws JSONException {
        // Identical to getCourseData except for courseSource "1" and the online-video callbacks.
        JSONObject json = new JSONObject();
        json.put("pageNum",pageNum);
        json.put("pageSize",pageSize);
        json.put("courseSource","1");
        HttpFactory.createOK().postJson2000("https://service.study.example/haip-biz/mycourse/list", json, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean bean) {
                if (1000 == bean.getCode()){
                    onLiverListener.onOnlineVideoSuccess(bean);
                }else {
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onLiverListener.onOnlineVideoError(msg);
            }
            @Override
            public void onFail(String msg) {
                onLiverListener.onOnlineVideoError(msg);
            }
        });
    }

    /**
     * Builds the same body as getVideoLog, including the rate chosen from the course type. It
     * reports through the online-video log callbacks so the caller can tell the two lists' replies
     * apart. As in getVideoLog, pageNum and pageSize are not sent.
     */
    public void getOnlineVideoLog( int index,String pageNum, String pageSize, int videoCourseId, int courseType, String userId, OnLiverListener onPersonalrListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("courseId",videoCourseId);
        json.put("userId",userId);
        if (courseType == 1){
            json.put("rate",0.9);
        }else if (courseType == 2){
            json.put("rate",0.9);
        }else if (courseType == 3){
            json.put("rate",0.8);
        }
        HttpFactory.createOK().postJson2000("https://service.study.example/haip-biz/videolog/list", json, new NetWorkCallBack<VideoLogBean>() {
            @Override
            public void onSuccess(VideoLogBean bean) {
                if (1000 == bean.getCode()){
                    onPersonalrListener.onOnlineVideoLogSuccess(index,bean);
                }else {
                    onPersonalrListener.onOnlineVideoLogError(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onOnlineVideoLogError(msg);
            }

            @Override
            public void onFail(String msg) {
                onPersonalrListener.onOnlineVideoLogError(msg);
            }
        });

    }

    /**
     * Result callbacks for the requests above. It is package-private, and LivePersenter implements
     * it to relay each result to a LiveView.
     */
    interface OnLiverListener {

        void onCourseAddSuccess();

        void onLiveListAddSuccess();

        void onLiveSuccess(LiveDataBean liveDataBean);

        void onLiveError(String message);

        void onCourseSuccess(HomeListBean homeListBean);

        void onCourseError(String message);

        void onVideoLogSuccess(int index, VideoLogBean bean);

        void onVideoLogError(String message);

        void onGetCourseTypeSuccess(IndustryListBean bean);

        void onGetLineTypeSuccess(IndustryListBean bean);

        void onOnlineVideoSuccess(HomeListBean bean);

        void onOnlineVideoError(String msg);

        void onOnlineVideoLogSuccess(int index, VideoLogBean bean);

        void onOnlineVideoLogError(String msg);
    }
}
