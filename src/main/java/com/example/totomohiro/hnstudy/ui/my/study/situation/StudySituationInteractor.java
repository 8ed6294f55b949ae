/*
 * Sends the study-statistics requests and turns each reply into a success or error call on an
 * OnStudySituationListener. Each public method builds a JSON body, which is empty for the
 * time-data request and otherwise holds only the given type. It posts the body through a fresh
 * HttpFactory.createOK() client and reports back through an anonymous NetWorkCallBack. A reply
 * whose code is 1000 goes to the matching Success method with the whole bean. Any other code, an
 * onError or an onFail goes to the matching Error method with a message string. The class keeps no
 * fields, so nothing ties one request to another and they may be made in any order.
 */
package com.example.totomohiro.hnstudy.ui.my.study.situation;

import com.example.totomohiro.hnstudy.entity.study.studyData.LearnSituationTimeDataBean;
import com.example.totomohiro.hnstudy.entity.study.studyData.LearnStituationBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class StudySituationInteractor {

    //获取定位人数和总课程数
    public void getLearnSituationTimeData(OnStudySituationListener onStudySituationListener){
        JSONObject jsonObject=new JSONObject();
        HttpFactory.createOK().postJson2000("https://service.edu-platform.example/haip-biz/app/learnSituation/timeData", jsonObject, new NetWorkCallBack<LearnSituationTimeDataBean>() {
            @Override
            public void onSuccess(LearnSituationTimeDataBean learnSituationTimeDataBean) {
                // Only code 1000 counts as success. A bean with any other code is still a parsed
                // reply, and its own message field becomes the error text the listener sees.
                if(learnSituationTimeDataBean.getCode()==1000){
                    onStudySituationListener.getLearnSituationTimeDataSuccess(learnSituationTimeDataBean);
                }else {
                    onStudySituationListener.getLearnSituationTimeDataError(learnSituationTimeDataBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onStudySituationListener.getLearnSituationTimeDataError(s);
            }

            @Override
            public void onFail(String s) {
                onStudySituationListener.getLearnSituationTimeDataError(s);
            }
        });
    }

    //回放教程时长
    public void getWatchTimeAanalysis(String type,OnStudySituationListener onStudySituationListener){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpFactory.createOK().postJson("https://service.edu-platform.example/haip-biz/app/watchTimeAanalysis", jsonObject, new NetWorkCallBack<LearnStituationBean>() {
            @Override
            public void onSuccess(LearnStituationBean learnStituationBean) {
                // The same 1000 check as the time-data request. A non-1000 reply passes the
                // server's message, which may be null if the bean has none, to the Error method.
                if(learnStituationBean.getCode()==1000){
                    onStudySituationListener.getWatchTimeAanalysisSuccess(learnStituationBean);
                }else {
                    onStudySituationListener.getWatchTimeAanalysisError(learnStituationBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onStudySituationListener.getWatchTimeAanalysisError(s);
            }

            @Override
            public void onFail(String s) {
                onStudySituationListener.getWatchTimeAanalysisError(s);
            }
        });
    }

    //学习天数统计
    public void getLearnDaysAanalysis(String type,OnStudySituationListener onStudySituationListener){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpFactory.createOK().postJson("https://service.edu-platform.example/haip-biz/app/learnDaysAanalysis", jsonObject, new NetWorkCallBack<LearnStituationBean>() {
            @Override
            public void onSuccess(LearnStituationBean learnStituationBean) {
                if(learnStituationBean.getCode()==1000){
                    onStudySituationListener.getLearnDaysAanalysisSuccess(learnStituationBean);
                }else {
                    onStudySituationListener.getLearnDaysAanalysisError(learnStituationBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onStudySituationListener.getLearnDaysAanalysisError(s);
            }

            @Override
            public void onFail(String s) {
                onStudySituationListener.getLearnDaysAanalysisError(s);
            }
        });
    }

    //观看直播次数
    public void getWatchLiveTimesAanalysis(String type,OnStudySituationListener onStudySituationListener){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type",type);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        HttpFactory.createOK().postJson("https://service.edu-platform.example/haip-biz/app/watchLiveTimesAanalysis", jsonObject, new NetWorkCallBack<LearnStituationBean>() {
            @Override
            public void onSuccess(LearnStituationBean learnStituationBean) {
                if(learnStituationBean.getCode()==1000){
                    onStudySituationListener.getWatchLiveTimesAanalysisSuccess(learnStituationBean);
                }else {
                    onStudySituationListener.getWatchLiveTimesAanalysisError(learnStituationBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onStudySituationListener.getWatchLiveTimesAanalysisError(s);
            }

            @Override
            public void onFail(String s) {
                onStudySituationListener.getWatchLiveTimesAanalysisError(s);
            }
        });
    }

    //完课数量统计
    public void getFinishNumAanalysis(String type,OnStudySituationListener onStudySituationListener){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type",type);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        HttpFactory.createOK().postJson("https://service.edu-platform.example/haip-biz/app/finishNumAanalysis", jsonObject, new NetWorkCallBack<LearnStituationBean>() {
            @Override
            public void onSuccess(LearnStituationBean learnStituationBean) {
                if(learnStituationBean.getCode()==1000){
                    onStudySituationListener.getFinishNumAanalysisSuccess(learnStituationBean);
                }else {
                    onStudySituationListener.getFinishNumAanalysisError(learnStituationBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onStudySituationListener.getFinishNumAanalysisError(s);
            }

            @Override
            public void onFail(String s) {
                onStudySituationListener.getFinishNumAanalysisError(s);
            }
        });
    }

    /**
     * This is the contract the interactor reports to, with one Success and one Error method for
     * each of the five requests. Each reply handler above calls exactly one method of its pair.
     * The interface is package-private, so only classes in this package, such as the presenter,
     * can implement it.
     */
    interface OnStudySituationListener{
        void getLearnSituationTimeDataSuccess(LearnSituationTimeDataBean learnSituationTimeDataBean);

        void getLearnSituationTimeDataError(String str);

        void getWatchTimeAanalysisSuccess(LearnStituationBean learnStituationBean);

        void getWatchTimeAanalysisError(String str);

        void getLearnDaysAanalysisSuccess(LearnStituationBean learnStituationBean);

        void getLearnDaysAanalysisError(String str);

        void getWatchLiveTimesAanalysisSuccess(LearnStituationBean learnStituationBean);

        void getWatchLiveTimesAanalysisError(String str);

        void getFinishNumAanalysisSuccess(LearnStituationBean learnStituationBean);

        void getFinishNumAanalysisError(String str);
    }
}
