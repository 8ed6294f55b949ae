package com.example.totomohiro.hnstudy.ui.my.signin;

import com.example.totomohiro.hnstudy.entity.LeaveExcuseBean;
import com.example.totomohiro.hnstudy.entity.SignInListBean;

/**
 * Screen contract for the sign-in list: the class sessions, signing in and back, asking for
 * leave and the leave reasons.
 */
public interface SignInView {
    void getCurriculumSuccsee(SignInListBean data);
    void getCurriculumError(String message);
    void signInSuccess();
    void signInError(String message);
    void signBackSuccsee();
    void signBackError(String message);
    void leaveSuccess();
    void leaveError(String message);
    void leaveExcuse(LeaveExcuseBean data);
}
