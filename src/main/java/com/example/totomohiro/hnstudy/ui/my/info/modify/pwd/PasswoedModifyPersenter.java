/*
 * Passes password-change requests from the view to PasswoedModifyInteractor, registering itself as
 * the listener. It forwards the interactor's success and error callbacks to the view unchanged.
 * The view is held from construction and must be non-null when a callback arrives, because
 * onSuccess and onError call it without a check.
 */
package com.example.totomohiro.hnstudy.ui.my.info.modify.pwd;

import android.support.v7.app.AppCompatActivity;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.utils.KLog;

import org.json.JSONException;

public class PasswoedModifyPersenter implements PasswoedModifyInteractor.OnPasswoedModifyListener {
    private PasswoedModifyInteractor passwoedModifyInteractor;
    private PasswoedModifyView passwoedModifyView;

    public PasswoedModifyPersenter(PasswoedModifyInteractor passwoedModifyInteractor, PasswoedModifyView passwoedModifyView) {
        this.passwoedModifyInteractor = passwoedModifyInteractor;
        this.passwoedModifyView = passwoedModifyView;
    }

    /**
     * A JSONException from building the request body is passed up to the caller; the activity
     * catches it.
     */
    public void upPwd(AppCompatActivity activity,String oldPwd, String newPwd,String newPwd2) throws JSONException {
        if (passwoedModifyView!=null){

        }
        passwoedModifyInteractor.modifyPwd( activity,oldPwd,newPwd,newPwd2, this);
    }


    @Override
    public void onSuccess(PublicBean lVMessageModel) {
        passwoedModifyView.onSuccess(lVMessageModel);
        KLog.e("modifyPwd","修改成功");
    }

    @Override
    public void onError(String msgContent) {
        passwoedModifyView.onError(msgContent);
    }
}
