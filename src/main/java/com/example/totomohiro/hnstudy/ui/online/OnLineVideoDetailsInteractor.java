/*
 * Fetches an online trial's details and its video list, and reports each result to an
 * OnLineVideoListener. Details are requested with getToken, with the trialId in the query string.
 * The list is sent by postNotHeaderJson, with the trialId in a JSON body. In both cases code 1000
 * leads to the matching success call, and anything else, including onError and onFail, leads to
 * the shared onError with a message.
 */
package com.example.totomohiro.hnstudy.ui.online;

import com.example.totomohiro.hnstudy.entity.live.LiveDetailsBean;
import com.example.totomohiro.hnstudy.entity.live.LiveVideoListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class OnLineVideoDetailsInteractor {

    //获取在线培训的直播详情
    public void getDetails(int trialId, OnLineVideoListener onLineVideoListener) {
        // trialId is concatenated straight into the query string. A value of 0, which the activity
        // uses when no extra is given, is still sent.
        HttpFactory.createOK().getToken("https://service.edu-platform.example/haip-biz/videoOnlineTrial/info?trialId=" + trialId, null, new NetWorkCallBack<LiveDetailsBean>() {
            @Override
            public void onSuccess(LiveDetailsBean liveDetailsBean) {
                if (liveDetailsBean.getCode()==1000){
                    onLineVideoListener.onGetDetailsSuccess(liveDetailsBean);
                }else {
                    onLineVideoListener.onError(liveDetailsBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onLineVideoListener.onError(s);
            }

            @Override
            public void onFail(String s) {
                onLineVideoListener.onError(s);
            }
        });
    }

    //获取在线培训的直播视频列表
    public void getVideoList(int trialId, OnLineVideoListener onLineVideoListener) {
        // trialId goes into the JSON body as a number, not as a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trialId", trialId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent with postNotHeaderJson rather than the getToken call used for the details.
        HttpFactory.createOK().postNotHeaderJson("https://service.edu-platform.example/haip-biz/video-online/videolist", jsonObject, new NetWorkCallBack<LiveVideoListBean>() {
            @Override
            public void onSuccess(LiveVideoListBean liveVideoListBean) {
                if (liveVideoListBean.getCode()==1000){
                    onLineVideoListener.onGetVideoListSuccess(liveVideoListBean);
                }else {
                    onLineVideoListener.onError(liveVideoListBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onLineVideoListener.onError(s);
            }

            @Override
            public void onFail(String s) {
                onLineVideoListener.onError(s);
            }
        });
    }


    /**
     * Both requests share one onError, so a listener cannot tell from the call alone which request
     * failed.
     */
    public interface OnLineVideoListener{
        void onGetDetailsSuccess(LiveDetailsBean liveDetailsBean);

        void onGetVideoListSuccess(LiveVideoListBean liveVideoListBean);

        void onError(String st);
    }
}
