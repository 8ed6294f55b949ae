/*
 * Callbacks the removal screen implements to receive results relayed by RemoveAccountPresenter.
 */
package com.example.totomohiro.hnstudy.ui.my.setting.remove;

import com.example.totomohiro.hnstudy.entity.PublicBean;

public interface RemoveAccountView {
    void onSendCodeSuccess(PublicBean publicBean);
    void onRemoveSuccess(PublicBean publicBean);
    void onError(String error);
}
