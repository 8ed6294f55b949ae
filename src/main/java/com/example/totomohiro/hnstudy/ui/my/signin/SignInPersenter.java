/*
 * Passes the sign-in screen's requests to the interactor: the session list, signing in and back,
 * asking for leave and the leave reasons. The outcomes come back to the screen through the
 * callbacks below.
 */
package com.example.totomohiro.hnstudy.ui.my.signin;

import com.example.totomohiro.hnstudy.entity.LeaveExcuseBean;
import com.example.totomohiro.hnstudy.entity.SignInListBean;

import org.json.JSONException;

/**
 * Forwards each view request to SignInInteractor with itself as listener, and relays every
 * interactor callback unchanged to SignInView.
 */
public class SignInPersenter implements SignInInteractor.OnSignInInteractorListener {
    /**
     * Both references are set once in the constructor and never replaced, so every callback
     * reaches the same view.
     */
    private SignInView signInView;
    private SignInInteractor signInInteractor;

    public SignInPersenter(SignInView signInView, SignInInteractor signInInteractor) {
        this.signInView = signInView;
        this.signInInteractor = signInInteractor;
    }

    /**
     * 获取签到课程列表
     */
    public void getCurriculumData(String pageNum, String pageSize) throws JSONException {
        // The paging values pass through as text, and a JSONException from the interactor goes to
        // the caller.
        signInInteractor.getCurriculumData(pageNum, pageSize, this);
    }

    /**
     * 签到
     */
    public void signIn(String coursePlanId) throws JSONException {
        // The session id goes out unchanged, and the result comes back as signInSuccess or
        // signInError.
        signInInteractor.signIn(coursePlanId, this);
    }

    /**
     * 签退
     */
    public void signBack(String coursePlanId) throws JSONException {
        // Uses the same session id as signIn, and reports through signBackSuccsee or
        // signBackError.
        signInInteractor.signBack(coursePlanId, this);
    }

    /**
     * 请假: the leave popup gives the session id as an int; it goes out as text.
     */
    public void leave(int coursePlanId, String reason) throws JSONException {
        // Concatenating with "" turns the int into its decimal text, so 42 is sent as "42".
        signInInteractor.leave(coursePlanId + "", reason, this);
    }

    /**
     * 获取请假原因
     */
    public void getLeave() throws JSONException {
        // The screen's getLeave maps to the interactor's getLeaveExcuse, and the reasons return
        // through leaveExcuse.
        signInInteractor.getLeaveExcuse(this);
    }

    @Override
    public void getCurriculumSuccsee(SignInListBean data) {
        signInView.getCurriculumSuccsee(data);
    }

    @Override
    public void getCurriculumError(String message) {
        signInView.getCurriculumError(message);
    }

    @Override
    public void signInSuccess() {
        // The success callbacks for signing in, signing back and leave carry no data, only the
        // fact that the request worked.
        signInView.signInSuccess();
    }

    @Override
    public void signInError(String message) {
        signInView.signInError(message);
    }

    @Override
    public void signBackSuccsee() {
        signInView.signBackSuccsee();
    }

    @Override
    public void signBackError(String message) {
        signInView.signBackError(message);
    }

    @Override
    public void leaveSuccess() {
        signInView.leaveSuccess();
    }

    @Override
    public void leaveError(String message) {
        signInView.leaveError(message);
    }

    @Override
    public void leaveExcuse(LeaveExcuseBean data) {
        // The reasons bean goes to the view as received.
        signInView.leaveExcuse(data);
    }
}
