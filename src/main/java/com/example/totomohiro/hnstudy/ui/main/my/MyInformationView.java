/*
 * Callbacks the presenter uses to hand results to the screen: success methods receive the parsed
 * bean, and error methods receive a message string. The isBind, achievement info, message count,
 * sign status and sign-in requests have only a success method, so an implementation hears nothing
 * when those requests fail.
 */
package com.example.totomohiro.hnstudy.ui.main.my;

import com.example.totomohiro.hnstudy.entity.MyClassBean;
import com.example.totomohiro.hnstudy.entity.MyMajorBean;
import com.example.totomohiro.hnstudy.entity.MySchoolBean;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.StudyLogBean;
import com.example.totomohiro.hnstudy.entity.study.AchievementInfoBean;
import com.example.totomohiro.hnstudy.entity.study.signin.GetSignInStatusBean;
import com.example.totomohiro.hnstudy.entity.user.BindUserInfoBean;
import com.example.totomohiro.hnstudy.entity.user.GetUserInfrBean;

public interface MyInformationView {
    void isBind(PublicBean publicBean);
    void getInfoBindSuccess(BindUserInfoBean publicBean);
    /**
     * Can receive a reply whose code is not 1000, since that request is not filtered.
     */
    void getInfoSuccess(GetUserInfrBean publicBean);
    void getSchoolSuccess(MySchoolBean getSchoolBean);
    void getSchoolError(String error);
    void getMajorSuccess(MyMajorBean getMajorBean);
    void getMajorError(String error);
    void getClassSuccess(MyClassBean getClassBean);
    void getClassError(String error);
    void getStudyLogSuccess(StudyLogBean logBean);
    void getStudyLogError(String error);
    void getInfoBindError(String error);
    void getInfoError(String error);
    void modifyUserInfoSuccess(PublicBean publicBean);
    void modifyUserInfoError(String error);
    void getAchievementInfoSuccess(AchievementInfoBean achievementInfoBean);
    void onGetMessageNumSuccess(PublicBean publicBean);
    void getSignStatusSuccess(GetSignInStatusBean bean);
    void onSignSuccess(PublicBean bean);
}
