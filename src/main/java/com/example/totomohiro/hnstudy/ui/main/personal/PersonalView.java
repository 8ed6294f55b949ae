/*
 * Screen-side callbacks the presenter forwards to, one for each listener callback and with the
 * same arguments.
 */
package com.example.totomohiro.hnstudy.ui.main.personal;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;

public interface PersonalView {
    void onSuccess(HomeListBean bean);

    void onAddSuccess(HomeListBean bean);

    void onError(String msg);

    void onGetMessageNumSuccess(PublicBean bean);
}
