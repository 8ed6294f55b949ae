/*
 * Fetches learning info by posting an empty JSON body to the learn-info endpoint and reports the
 * outcome to a listener. A response with code 1000 counts as success. Any other code, an error
 * callback or a failure all become onLearningDataError with a message string.
 */
package com.example.totomohiro.hnstudy.ui.my.learningData;

import com.example.totomohiro.hnstudy.entity.study.LearnInfoBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONObject;

public class LearningDataInteractor {
    public void getLearningData(final OnLearningDataListener onLearningDataListener) {
        JSONObject jsonObject = new JSONObject();
        HttpFactory.createOK()
                .postJson("https://api.example/haip-biz/app/learn/info", jsonObject, new NetWorkCallBack<LearnInfoBean>() {
                    @Override
                    public void onSuccess(LearnInfoBean learnInfoBean) {
                        // Only code 1000 passes the bean on; any other code forwards its message
                        // as an error.
                        if (learnInfoBean.getCode() == 1000) {
                            onLearningDataListener.onLearningDataSuccess(learnInfoBean);
                        } else {
                            onLearningDataListener.onLearningDataError(learnInfoBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // errorCode is dropped, so the view only ever receives the text.
                        onLearningDataListener.onLearningDataError(errorMsg);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        onLearningDataListener.onLearningDataError(errorMsg);
                    }
                });
    }

    /**
     * Package-private callback contract, implemented by LearningDataPersenter.
     */
    interface OnLearningDataListener {
        void onLearningDataSuccess(LearnInfoBean learnInfoBean);

        void onLearningDataError(String error);
    }
}
