/*
 * Thin relay between the removal screen and RemoveAccountInteractor: it passes itself as the
 * interactor's listener and forwards each callback unchanged to the view.
 */
package com.example.totomohiro.hnstudy.ui.my.setting.remove;

import com.example.totomohiro.hnstudy.entity.PublicBean;

public class RemoveAccountPresenter implements RemoveAccountInteractor.OnRemoveAccountListener {
    private RemoveAccountInteractor removeAccountInteractor;

    private RemoveAccountView removeAccountView;

    /**
     * The view is held for the presenter's lifetime, so callbacks arriving after the activity
     * closes still reach it.
     */
    public RemoveAccountPresenter(RemoveAccountInteractor removeAccountInteractor, RemoveAccountView removeAccountView) {
        this.removeAccountInteractor = removeAccountInteractor;
        this.removeAccountView = removeAccountView;
    }

    /**
     * Each call passes this presenter as the listener, so replies return here first.
     */
    public void sendCode(String mobile){
        removeAccountInteractor.sendCode(mobile,this);
    }

    public void removeAccount(String account, String mobileCode){
        removeAccountInteractor.removeAccount(account,mobileCode,this);
    }

    @Override
    public void onSendCodeSuccess(PublicBean publicBean) {
        removeAccountView.onSendCodeSuccess(publicBean);
    }

    @Override
    public void onRemoveSuccess(PublicBean publicBean) {
        removeAccountView.onRemoveSuccess(publicBean);
    }

    @Override
    public void onError(String error) {
        removeAccountView.onError(error);
    }
}
