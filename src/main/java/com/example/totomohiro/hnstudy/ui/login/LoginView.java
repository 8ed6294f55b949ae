package com.example.totomohiro.hnstudy.ui.login;

/**
 * Implemented by the login screens (and RegisterActivity, which logs in after registering).
 * LoginPresenter calls these with the interactor's results.
 */
public interface LoginView {
    void setUsernameError();

    void setPasswordError();

    void navigateToHome();

    void codeError();
}
