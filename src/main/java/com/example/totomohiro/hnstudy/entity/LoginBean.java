package com.example.totomohiro.hnstudy.entity;

/**
 * Reply of the token endpoints (oauth/token, sms-login). The field names are the OAuth2 JSON
 * keys. access_token is empty when the server refused the login, and message then says why.
 */
public class LoginBean {

    private String access_token;
    private String refresh_token;
    private String message;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
