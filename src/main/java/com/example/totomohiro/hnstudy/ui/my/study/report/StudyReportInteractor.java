/*
 * Sends the two report requests as JSON posts through HttpFactory and turns each response into a
 * listener call. A body whose code is 1000 goes to the success callback. Any other code passes the
 * body's message to the error callback. Transport errors and failures pass their text to the error
 * callback too.
 */
package com.example.totomohiro.hnstudy.ui.my.study.report;

import com.example.totomohiro.hnstudy.entity.study.studyData.LearnDaysBean;
import com.example.totomohiro.hnstudy.entity.study.studyData.LearnReportBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyReportInteractor {

    /**
     * Posts a body with the single key semester; the value is one of the labels obtained from
     * getLearnDays.
     */
    public void getLearnReport(String semester, final OnStudyReportListener onStudyReportListener) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("semester", semester);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpFactory.createOK()
                .postJson("https://service.example/haip-biz/app/learnReport", jsonObject, new NetWorkCallBack<LearnReportBean>() {
                    @Override
                    public void onSuccess(LearnReportBean data) {
                        // Only code 1000 counts as success; any other code goes to the error
                        // callback with the server's message.
                        if (data.getCode() == 1000)
                            onStudyReportListener.onGetLearnReportSuccess(data);
                        else
                            onStudyReportListener.onGetLearnReportError(data.getMessage());
                    }

                    // The numeric code is dropped; only the message reaches the listener.
                    @Override
                    public void onError(int code, String msg) {
                        onStudyReportListener.onGetLearnReportError(msg);
                    }

                    @Override
                    public void onFail(String failInfo) {
                        onStudyReportListener.onGetLearnReportError(failInfo);
                    }
                });
    }

    public void getLearnDays(final OnStudyReportListener onStudyReportListener) {

        // The semester list takes no parameters, so an empty JSON object is posted.
        JSONObject jsonObject = new JSONObject();

        HttpFactory.createOK()
                .postJson("https://service.example/haip-biz/app/learnReport/getSemester", jsonObject, new NetWorkCallBack<LearnDaysBean>() {
                    @Override
                    public void onSuccess(LearnDaysBean data) {
                        if (data.getCode() == 1000)
                            onStudyReportListener.onGetLearnDaysSuccess(data);
                        else
                            onStudyReportListener.onGetLearnDaysError(data.getMessage());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onStudyReportListener.onGetLearnDaysError(msg);
                    }

                    @Override
                    public void onFail(String failInfo) {
                        onStudyReportListener.onGetLearnDaysError(failInfo);
                    }
                });
    }

    /**
     * Implemented by the presenter; for each request the interactor calls either its success or
     * its error method.
     */
    interface OnStudyReportListener {
        void onGetLearnReportSuccess(LearnReportBean learnReportBean);

        void onGetLearnReportError(String message);

        void onGetLearnDaysSuccess(LearnDaysBean learnDaysBean);

        void onGetLearnDaysError(String message);
    }
}
