/*
 * Connects LoginView to LoginInteractor by passing itself as the listener for every request and
 * turning each callback into a view call. onDestroy clears the view reference and each callback
 * checks for null, so a reply that arrives after the screen is gone is dropped.
 */
package com.example.totomohiro.hnstudy.ui.login;

import org.json.JSONException;

public class LoginPresenter implements LoginInteractor.OnLoginListener {

    private LoginView loginView;
    private LoginInteractor loginInteractor;

    public LoginPresenter(LoginView loginView, LoginInteractor loginInteractor) {
        this.loginView = loginView;
        this.loginInteractor = loginInteractor;
    }

    public void validateCredentials(String username, String password) {
        loginInteractor.login(username, password, this);
    }

    /**
     * Any JSONException thrown while the interactor builds the request body is passed on to the
     * caller.
     */
    public void sendCode(String mobile) throws JSONException {
        loginInteractor.sendCode(mobile, this);
    }

    public void codeLogin(String mobile, String mobileCode) throws JSONException {
        loginInteractor.codeLogin(mobile, mobileCode, this);
    }

    public void onDestroy() {
        loginView = null;
    }

    @Override
    public void onUserError() {
        if (loginView != null) {
            loginView.setUsernameError();
        }
    }

    @Override
    public void onPasswordError() {
        if (loginView != null) {
            loginView.setPasswordError();
        }
    }

    @Override
    public void onSuccess() {
        if (loginView != null) {
            loginView.navigateToHome();
        }
    }

    @Override
    public void onCodeError() {
        if (loginView != null) {
            loginView.codeError();
        }
    }
}
