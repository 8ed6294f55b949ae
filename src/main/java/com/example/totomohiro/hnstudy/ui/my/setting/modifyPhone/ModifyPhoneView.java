package com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone;

import com.example.totomohiro.hnstudy.entity.PublicBean;

/**
 * Implemented by the steps of the phone-number change. Each request has its own success and
 * error pair; a step leaves the pairs of the other steps empty.
 */
public interface ModifyPhoneView {
    void sendCodeOldSuccess(PublicBean publicBean);

    void sendCodeOldError(String msg);

    void verifyCodeSuccess(PublicBean publicBean);

    void verifyCodeError(String msg);

    void sendCodeNewSuccess(PublicBean publicBean);

    void sendCodeNewError(String msg);

    void updateMobileSuccess(PublicBean publicBean);

    void updateMobileError(String msg);
}
