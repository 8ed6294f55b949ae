/*
 * Sits between MyInformationView and MyInformationInteractor. Each public request method forwards
 * to the interactor and passes this presenter as the listener, and each listener callback hands
 * its argument unchanged to the matching view method. Both collaborators arrive through the
 * constructor and are never replaced. getMajorName passes no listener, so its result never reaches
 * the view; the interactor only stores it in preferences.
 */
package com.example.totomohiro.hnstudy.ui.main.my;

import android.app.Activity;

import com.example.totomohiro.hnstudy.entity.MyClassBean;
import com.example.totomohiro.hnstudy.entity.MyMajorBean;
import com.example.totomohiro.hnstudy.entity.MySchoolBean;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.StudyLogBean;
import com.example.totomohiro.hnstudy.entity.study.AchievementInfoBean;
import com.example.totomohiro.hnstudy.entity.study.signin.GetSignInStatusBean;
import com.example.totomohiro.hnstudy.entity.user.BindUserInfoBean;
import com.example.totomohiro.hnstudy.entity.user.GetUserInfrBean;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInformationPersenter implements  MyInformationInteractor.OnMyInformationInteractor {
    /**
     * Target of every relayed callback, set once in the constructor.
     */
    private MyInformationView myInformationView;
    private MyInformationInteractor myInformationInteractor;

    /**
     * Neither argument is checked for null. A null view fails only when its first callback
     * arrives.
     */
    public MyInformationPersenter(MyInformationView myInformationView, MyInformationInteractor myInformationInteractor) {
        this.myInformationView = myInformationView;
        this.myInformationInteractor = myInformationInteractor;
    }

    /**
     * 判断是否建立学校专业与学生的关联关系
     */
    public void isBind(){
        myInformationInteractor.isBind(this);
    }

    /**
     * 获取用户基本信息
     */
    public void getInfo(){
        myInformationInteractor.getInfo(this);
    }

    /**
     * 修改用户基本信息
     */
    public void modifyUserInfo(JSONObject jsonObject){
        myInformationInteractor.modifyUserInfo(jsonObject,this);
    }

    /**
     *
     * 获取用户详情
     */
    public  void getInfoBind(){
        myInformationInteractor.getInfoBind(this);
    }

    /**
     * 获取专业名称
     */
    public void getMajorName(){
        myInformationInteractor.getMajorName();
    }


    /**
     * 获取学校名称
     */
    public void getSchool(){
        myInformationInteractor.getSchool(this);
    }

    /**
     * 获取专业名称
     */
    public void getMajor(){
        myInformationInteractor.getMajor(this);
    }

    /**
     * 获取班级信息
     */
    public void getClassMy(){
        myInformationInteractor.getClassMy(this);
    }

    /**
     * 获取学习记录
     * @param beginDate
     * @param endDate
     * @throws JSONException
     */
    public void getStudyLog(String beginDate, String endDate) throws JSONException {
        // The interactor can throw JSONException while building the body, and the exception is
        // passed up to the caller unchanged.
        myInformationInteractor.getStudyLog(beginDate, endDate,this);
    }

    /**
     * 获取我的任务状况
     */
    public void getAchievementInfo() {
        // Calls the interactor method named getAchievementInfoSuccess, which sends the request.
        // The result comes back through the getAchievementInfoSuccess override below.
        myInformationInteractor.getAchievementInfoSuccess(this);
    }

    /**
     * 获取签到状态
     */
    public void getSignInStatus() {
        myInformationInteractor.getSignInStatus(this);
    }

    /**
    * 签到
    */
    public void signIn(Activity activity){
        // The activity is used only to build the progress dialog shown during the request.
        myInformationInteractor.signIn(this,activity);
    }

    /**
     * 判断是否建立学校专业与学生的关联关系
     */
    @Override
    public void isBind(PublicBean publicBean) {
        // Called only for a reply with code 1000.
        myInformationView.isBind(publicBean);
    }

    /**
     * Only code 1000 replies lead to onGetMessageNumSuccess, and no error callback exists for this
     * request.
     */
    public void getMessageNum(){
        myInformationInteractor.getMessageNum(this);
    }

    @Override
    public void getInfoBindSuccess(BindUserInfoBean publicBean) {
        myInformationView.getInfoBindSuccess(publicBean);
    }


    /**
     * getInfo errors are passed on to the view's getInfoError.
     */
    @Override
    public void getInfoError(String error) {
        myInformationView.getInfoError(error);
    }

    @Override
    public void getInfoSuccess(GetUserInfrBean publicBean) {
        // Reached for every parsed reply, whatever its code, because getInfo does not filter on
        // 1000.
        myInformationView.getInfoSuccess(publicBean);
    }

    @Override
    public void getSchoolSuccess(MySchoolBean getSchoolBean) {
        myInformationView.getSchoolSuccess(getSchoolBean);
    }

    @Override
    public void getSchoolError(String error) {
        myInformationView.getSchoolError(error);
    }

    @Override
    public void getMajorSuccess(MyMajorBean getMajorBean) {
        myInformationView.getMajorSuccess(getMajorBean);
    }

    @Override
    public void getMajorError(String error) {
        myInformationView.getMajorError(error);
    }

    @Override
    public void getClassSuccess(MyClassBean getClassBean) {
        myInformationView.getClassSuccess(getClassBean);
    }

    @Override
    public void getClassError(String error) {
        myInformationView.getClassError(error);
    }

    @Override
    public void getStudyLogSuccess(StudyLogBean logBean) {
        myInformationView.getStudyLogSuccess(logBean);
    }

    @Override
    public void getStudyLogError(String error) {
        myInformationView.getStudyLogError(error);
    }

    @Override
    public void getInfoBindError(String error) {
        // Receives both server-side messages and network errors from getInfoBind.
        myInformationView.getInfoBindError(error);
    }

    @Override
    public void modifyUserInfoSuccess(PublicBean publicBean) {
        myInformationView.modifyUserInfoSuccess(publicBean);
    }

    @Override
    public void modifyUserInfoError(String error) {
        myInformationView.modifyUserInfoError(error);
    }

    @Override
    public void getAchievementInfoSuccess(AchievementInfoBean achievementInfoBean) {
        myInformationView.getAchievementInfoSuccess(achievementInfoBean);
    }

    @Override
    public void onGetMessageNumSuccess(PublicBean publicBean) {
        myInformationView.onGetMessageNumSuccess(publicBean);
    }

    @Override
    public void getSignStatusSuccess(GetSignInStatusBean bean) {
        myInformationView.getSignStatusSuccess(bean);
    }

    @Override
    public void onSignSuccess(PublicBean bean) {
        // Called only on code 1000. Other outcomes produce no callback, though the interactor
        // still dismisses its dialog.
        myInformationView.onSignSuccess(bean);
    }
}
