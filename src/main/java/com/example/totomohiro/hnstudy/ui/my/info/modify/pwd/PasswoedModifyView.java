package com.example.totomohiro.hnstudy.ui.my.info.modify.pwd;

import com.example.totomohiro.hnstudy.entity.PublicBean;

/**
 * Implemented by PasswordModifyActivity. onSuccess comes only with code 1000; onError carries
 * the server's message or the network failure.
 */
public interface PasswoedModifyView {
    void onSuccess(PublicBean lVMessageModel);

    void onError(String msgContent);
}
