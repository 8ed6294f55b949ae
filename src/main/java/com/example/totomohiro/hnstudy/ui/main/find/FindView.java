/*
 * Callbacks a screen implements to receive FindPersenter's results, mostly as a success/error pair
 * per request: the decoded bean on success and a message string on error. Each implementation must
 * define every method whether or not it makes the matching request, as CMSListActivity's empty
 * bodies show.
 */
package com.example.totomohiro.hnstudy.ui.main.find;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.home.AdListBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.home.HomeShopBannerBean;
import com.example.totomohiro.hnstudy.entity.main.home.HomePageInfoBean;
import com.example.totomohiro.hnstudy.entity.main.home.VideoLectureListBean;
import com.example.totomohiro.hnstudy.entity.news.CmsListBean;

public interface FindView {


    void onBannerSuccess(BannerBean bannerBean);

    void onNewsSuccess(CmsListBean cmsListBean);

    /**
     * The one error callback not tied to a named request.
     */
    void onError(String error);

    void onNewsError(String error);

    void onHomeInfoSuccess(HomePageInfoBean homePageInfoBean);

    void onHomeInfoError(String error);

    void onFocusSuccess(PublicBean publicBean);

    void onFocusError(String error);

    void onRecommendNewSuccess(CmsListBean cmsListBean);

    void onRecommendNewError(String error);

    void onMyCourseListSuccess(HomeListBean homeListBean);

    void onMyCourseListError(String error);

    void onVideoLectureListSuccess(VideoLectureListBean videoLectureListBean);

    void onVideoLectureListError(String error);

    void onGetAdListSuccess(AdListBean adListBean);

    void onGetAdListError(String error);

    /**
     * Shop banner has a success callback only; there is no error counterpart here.
     */
    void onGetShopBannerSuccess(HomeShopBannerBean homeShopBannerBean);

}
