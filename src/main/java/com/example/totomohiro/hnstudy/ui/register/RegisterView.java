package com.example.totomohiro.hnstudy.ui.register;

/**
 * Implemented by RegisterActivity and RetrievePwdActivity. RegisterPresenter calls these with the
 * interactor's results.
 */
public interface RegisterView {
    void setUsernameError();

    void setPhoneError();

    void setPasswordError();

    void registerSuccess();

    void onError(String errorMsg);
}
