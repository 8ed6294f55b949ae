package com.example.totomohiro.hnstudy.entity.user;

/**
 * Reply of oapi/user-detail: the signed-in account itself, not wrapped in a code/message
 * envelope.
 */
public class GetUserInfrBean {

    private String userId;
    private String username;
    private String mobile;
    /**
     * URL of the avatar; null or empty when none was uploaded.
     */
    private String headPic;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
