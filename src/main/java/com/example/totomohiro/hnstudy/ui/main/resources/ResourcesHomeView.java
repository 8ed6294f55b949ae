/*
 * Callbacks the presenter drives: one success and one error callback per request kind, with both
 * course-list requests sharing onProjectError.
 */
package com.example.totomohiro.hnstudy.ui.main.resources;

import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;

public interface ResourcesHomeView {
    void onBannerSuccess(BannerBean bannerBean);
    void onBannerError(String error);
    void onProjectSuccess(HomeListBean listBean);
    void onAddProjectSuccess(HomeListBean listBean);
    void onProjectError(String error);

    void onPublicSuccess(HomeListBean listBean);
    void onPublictError(String error);

    void onTagSuccess(BannerBean bannerBean);
    void onTagError(String error);
}
