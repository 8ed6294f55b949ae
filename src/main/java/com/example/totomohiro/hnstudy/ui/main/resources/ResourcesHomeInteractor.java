/*
 * Builds JSON request bodies and posts them through HttpFactory.createOK to three service URLs,
 * then reports the result through ResourcesHomeListener. Each response whose body has code 1000
 * goes to the matching success callback. Any other code sends the response message to the error
 * callback, and transport errors and failures go to that same callback with their text only. The
 * two course-list methods post the same body to the same URL but use different post methods and
 * success callbacks, and they share onProjectError.
 */
package com.example.totomohiro.hnstudy.ui.main.resources;

import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourcesHomeInteractor {
    /**
     * Each request kind has one success and one error callback, except that the two course-list
     * requests share onProjectError; ResourcesHomePersenter implements it.
     */
    interface  ResourcesHomeListener{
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

    /**
     * Asks the dict list for entries of type home_banner_type as one page of up to 1000 entries.
     */
    public void getBannerData(final ResourcesHomeListener resourcesHomeListener)throws JSONException{
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("dictType","home_banner_type");
        jsonObject.put("pageNum","1");
        jsonObject.put("pageSize","1000");
        HttpFactory.createOK().postNotHeaderJson("https://service.example/biz/dict/list", jsonObject, new NetWorkCallBack<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                // A completed HTTP call is not enough for success; only code 1000 in the body
                // reaches onBannerSuccess.
                if (bannerBean.getCode()==1000)
                    resourcesHomeListener.onBannerSuccess(bannerBean);
                else
                    resourcesHomeListener.onBannerError(bannerBean.getMessage());
            }

            @Override
            public void onError(int code, String error) {
                // The numeric code is dropped; listeners receive only the error text.
                resourcesHomeListener.onBannerError(error);
            }

            @Override
            public void onFail(String error) {
                resourcesHomeListener.onBannerError(error);
            }
        });
    }
    /**
     * Reports to onProjectSuccess, while getAddProjectList, with the same body, reports to
     * onAddProjectSuccess, so the listener can tell a replacement list from an appended page.
     */
    public void getProjectList(String pageNum,String pageSize,final ResourcesHomeListener resourcesHomeListener)throws JSONException{
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);
        HttpFactory.createOK().postJson2000("https://service.example/biz/mycourse/list", jsonObject, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean homeListBean) {
                if (homeListBean.getCode()==1000)
                    resourcesHomeListener.onProjectSuccess(homeListBean);
                else
                    resourcesHomeListener.onProjectError(homeListBean.getMessage());

            }

            @Override
            public void onError(int code, String error) {
                resourcesHomeListener.onProjectError(error);
            }

            @Override
            public void onFail(String error) {
                resourcesHomeListener.onProjectError(error);
            }
        });
    }
    /**
     * Uses postJson where getProjectList uses postJson2000; errors from both calls reach the same
     * onProjectError, so the error callback alone does not show which one failed.
     */
    public void getAddProjectList(String pageNum,String pageSize,final ResourcesHomeListener resourcesHomeListener)throws JSONException{
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);
        HttpFactory.createOK().postJson("https://service.example/biz/mycourse/list", jsonObject, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean homeListBean) {
                if (homeListBean.getCode()==1000)
                    resourcesHomeListener.onAddProjectSuccess(homeListBean);
                else
                    resourcesHomeListener.onProjectError(homeListBean.getMessage());

            }

            @Override
            public void onError(int code, String error) {
                resourcesHomeListener.onProjectError(error);
            }

            @Override
            public void onFail(String error) {
                resourcesHomeListener.onProjectError(error);
            }
        });
    }
    /**
     * Same dict request as getBannerData but for type project_category, reported through the tag
     * callbacks.
     */
    public void getTag(final ResourcesHomeListener resourcesHomeListener)throws JSONException{
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("dictType","project_category");
        jsonObject.put("pageNum","1");
        jsonObject.put("pageSize","1000");
        HttpFactory.createOK().postNotHeaderJson("https://service.example/biz/dict/list", jsonObject, new NetWorkCallBack<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                if (bannerBean.getCode()==1000)
                    resourcesHomeListener.onTagSuccess(bannerBean);
                else
                    resourcesHomeListener.onTagError(bannerBean.getMessage());
            }

            @Override
            public void onError(int code, String error) {
                resourcesHomeListener.onTagError(error);
            }

            @Override
            public void onFail(String error) {
                resourcesHomeListener.onTagError(error);
            }
        });
    }
    /**
     * Sends a fixed courseType "2" along with the paging values, using postNotHeaderJson like the
     * dict calls.
     */
    public void getPublicData(String pageNum,String pageSize,final ResourcesHomeListener resourcesHomeListener)throws JSONException{
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("courseType","2");
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);
        HttpFactory.createOK().postNotHeaderJson("https://service.example/biz/course/list", jsonObject, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean homeListBean) {
                if (homeListBean.getCode()==1000)
                    resourcesHomeListener.onPublicSuccess(homeListBean);
                else
                    resourcesHomeListener.onPublictError(homeListBean.getMessage());

            }

            @Override
            public void onError(int code, String error) {
                resourcesHomeListener.onPublictError(error);
            }

            @Override
            public void onFail(String error) {
                resourcesHomeListener.onPublictError(error);
            }
        });
    }
}
