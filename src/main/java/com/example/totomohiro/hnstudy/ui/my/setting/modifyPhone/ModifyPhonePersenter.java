/*
 * Drives the four requests for changing the mobile number: send a code to the old number, verify
 * it, send a code to the new number, then update. Nothing here enforces that order or keeps state
 * between steps. Each call just passes its JSON and this object to ModifyPhoneInteractor, so
 * sequencing the steps is left to the caller. Each of the eight callbacks goes to the like-named
 * ModifyPhoneView method.
 */
package com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone;

import com.example.totomohiro.hnstudy.entity.PublicBean;

import org.json.JSONObject;

/**
 * Forwards the steps' requests to ModifyPhoneInteractor, passing itself as the listener, and
 * relays every result to the view unchanged.
 */
public class ModifyPhonePersenter implements ModifyPhoneInteractor.OnModifyPhoneListener {
    private ModifyPhoneInteractor modifyPhoneInteractor;

    private ModifyPhoneView modifyPhoneView;

    public ModifyPhonePersenter(ModifyPhoneInteractor modifyPhoneInteractor, ModifyPhoneView modifyPhoneView) {
        this.modifyPhoneInteractor = modifyPhoneInteractor;
        this.modifyPhoneView = modifyPhoneView;
    }

    //发送验证码给旧手机
    public void sendCodeOld(JSONObject jsonData) {
        // The interactor's method is spelled senCodeOld, while this method and the view's
        // callbacks use sendCodeOld.
        modifyPhoneInteractor.senCodeOld(jsonData, this);
    }

    //校验验证码
    public void verifyCode(JSONObject jsonData) {
        modifyPhoneInteractor.verifyCode(jsonData, this);
    }

    //发送验证码给新手机
    public void sendCodeNew(JSONObject jsonData) {
        modifyPhoneInteractor.sendCodeNew(jsonData, this);
    }

    //修改手机号
    public void upDateMobile(JSONObject jsonData) {
        // On success, the PublicBean is handed on as given; this class does not look at its code.
        modifyPhoneInteractor.upDateMobile(jsonData, this);
    }

    @Override
    public void sendCodeOldSuccess(PublicBean publicBean) {
        modifyPhoneView.sendCodeOldSuccess(publicBean);
    }

    @Override
    public void sendCodeOldError(String error) {
        modifyPhoneView.sendCodeOldError(error);
    }

    @Override
    public void verifyCodeSuccess(PublicBean publicBean) {
        modifyPhoneView.verifyCodeSuccess(publicBean);
    }

    @Override
    public void verifyCodeError(String error) {
        modifyPhoneView.verifyCodeError(error);
    }

    @Override
    public void sendCodeNewSuccess(PublicBean publicBean) {
        modifyPhoneView.sendCodeNewSuccess(publicBean);
    }

    @Override
    public void sendCodeNewError(String error) {
        modifyPhoneView.sendCodeNewError(error);
    }

    /**
     * The callback is spelled updateMobile, while the request method is upDateMobile.
     */
    @Override
    public void updateMobileSuccess(PublicBean publicBean) {
        modifyPhoneView.updateMobileSuccess(publicBean);
    }

    @Override
    public void updateMobileError(String error) {
        modifyPhoneView.updateMobileError(error);
    }
}
