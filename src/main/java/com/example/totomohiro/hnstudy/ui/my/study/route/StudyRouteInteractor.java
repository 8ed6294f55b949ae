/*
 * Sends the two learning-path requests and turns each reply into a listener call. A reply counts
 * as success only when its code is 1000. For both requests, other codes, errors and failures all
 * go to onGetLearnPathError with their message. The listener is passed in with each call, so the
 * caller decides where results go.
 */
package com.example.totomohiro.hnstudy.ui.my.study.route;

import android.text.TextUtils;

import com.example.totomohiro.hnstudy.entity.study.LearnPathBean;
import com.example.totomohiro.hnstudy.entity.study.LearnPathCInfo;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 学习路径 model层
 */

public class StudyRouteInteractor {
    /**
     * 获取 学习路径
     */

    public void getLearnPath(final OnStudyRouteListener onStudyRouteListener) {
        // The path request sends an empty JSON object as its body.
        JSONObject jsonObject = new JSONObject();
        HttpFactory.createOK().postJson("https://service.study-platform.example/haip-biz/app/learnPath", jsonObject, new NetWorkCallBack<LearnPathBean>() {
            @Override
            public void onSuccess(LearnPathBean learnPathBean) {
                // Any code other than 1000 passes the server's message on as an error.
                if (learnPathBean.getCode() == 1000) {
                    onStudyRouteListener.onGetLearnPathSuccess(learnPathBean);
                } else {
                    onStudyRouteListener.onGetLearnPathError(learnPathBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onStudyRouteListener.onGetLearnPathError(msg);
            }

            @Override
            public void onFail(String msg) {
                onStudyRouteListener.onGetLearnPathError(msg);
            }
        });
    }

    /**
     * Expects comma-separated ids ending in one trailing comma, as the activity builds them.
     */
    public void getLearnPathCInfo(String courseIds, final OnStudyRouteListener onStudyRouteListener) {
        Map<String,String> jsonObject = new HashMap<>();
        // Empty or null input returns with no request and no callback, so the caller must end any
        // waiting state itself.
        if (TextUtils.isEmpty(courseIds)) {
            return;
        }
        // Drops the last character, the trailing comma: "12,15," becomes "12,15".
        String substring = courseIds.substring(0, courseIds.length() - 1);
        KLog.e("getCourseId",substring);
        jsonObject.put("courseIds",substring);
        // This request sends the ids as a map through postHeader, not as a JSON body.
        HttpFactory.createOK().postHeader("https://service.study-platform.example/haip-biz/app/learnPathCInfo",  jsonObject, new NetWorkCallBack<LearnPathCInfo>() {
            @Override
            public void onSuccess(LearnPathCInfo learnPathCInfo) {
                // Only code 1000 counts as success. Other codes, errors and failures are passed on
                // through the error callback.
                if (learnPathCInfo.getCode() == 1000) {
                    onStudyRouteListener.onGetLearnPathCInfoSuccess(learnPathCInfo);
                } else {
                    onStudyRouteListener.onGetLearnPathError(learnPathCInfo.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onStudyRouteListener.onGetLearnPathError(msg);
            }

            @Override
            public void onFail(String msg) {
                onStudyRouteListener.onGetLearnPathError(msg);
            }
        });
    }

    /**
     * model层 业务返回
     */

    interface OnStudyRouteListener {
        /**
         * Called only when the reply's code is 1000.
         */
        void onGetLearnPathSuccess(LearnPathBean learnPathBean);

        /**
         * Shared by both requests for other codes, errors and failures.
         */
        void onGetLearnPathError(String failMsg);

        void onGetLearnPathCInfoSuccess(LearnPathCInfo learnPathCInfo);


    }
}
