/*
 * Connects a RegisterView to RegisterInteractor. The request methods pass straight through, and
 * the interactor's OnRegisterListener callbacks are relayed to the view. After onDestroy clears
 * the view, the null checks drop any results that arrive later.
 */
package com.example.totomohiro.hnstudy.ui.register;

import android.support.v7.app.AppCompatActivity;

import org.json.JSONException;

public class RegisterPresenter implements RegisterInteractor.OnRegisterListener{
    private RegisterInteractor registerInteractor;
    private RegisterView registerView;
    public RegisterPresenter(RegisterInteractor registerInteractor, RegisterView registerView) {
        this.registerInteractor = registerInteractor;
        this.registerView = registerView;
    }
    /**
     * The parameter order is userName, phoneNum, password, mobileCode, and this presenter becomes
     * the listener for the outcome.
     */
    public void validateCredentials(String userName, String phoneNum, String password, String mobileCode) throws JSONException {
        registerInteractor.register(userName,phoneNum,password,mobileCode,this);
    }

    public void sendCode(String phone) throws JSONException {
        registerInteractor.sendCode(phone);
    }

    public void sendCodeBack(String phone) throws JSONException {
        registerInteractor.sendCodeBack(phone);
    }

    /**
     * Passes this presenter as the listener, but retrievePwd reports its results through toasts
     * and by finishing the activity.
     */
    public void retrievePwd(AppCompatActivity activity, String phone, String code, String newPwd) throws JSONException {
        registerInteractor.retrievePwd(activity,phone,code,newPwd,this);
    }

    /**
     * Once this runs, the callbacks below drop results instead of touching a view that may be
     * gone.
     */
    public void onDestroy(){
        registerView = null;
    }

    @Override
    public void onUserError() {
        if(registerView != null){
            registerView.setUsernameError();
        }
    }

    @Override
    public void onPhoneError() {
        if(registerView!=null){
            registerView.setPhoneError();
        }
    }

    @Override
    public void onPasswordError() {
        if(registerView!=null){
            registerView.setPasswordError();
        }
    }

    @Override
    public void onSuccess() {
        if(registerView !=null){
            registerView.registerSuccess();
        }
    }

    @Override
    public void onError(String errorMsg) {
        if(registerView != null){
            registerView.onError(errorMsg);
        }
    }
}
