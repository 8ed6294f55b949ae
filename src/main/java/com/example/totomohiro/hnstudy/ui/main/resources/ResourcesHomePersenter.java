/*
 * Forwards each request from the view layer to ResourcesHomeInteractor with itself as the
 * listener, and passes each listener callback unchanged to the ResourcesHomeView method of the
 * same name. It holds no state beyond the two collaborators given to its constructor, so every
 * result reaches the view passed in there.
 */
package com.example.totomohiro.hnstudy.ui.main.resources;

import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;

import org.json.JSONException;

public class ResourcesHomePersenter implements ResourcesHomeInteractor.ResourcesHomeListener {
    private ResourcesHomeInteractor resourcesHomeInteractor;
    private ResourcesHomeView resourcesHomeView;
    /**
     * Neither argument is checked; a null one fails at the first request or callback that uses it.
     */
    public ResourcesHomePersenter(ResourcesHomeInteractor resourcesHomeInteractor,
                             ResourcesHomeView resourcesHomeView){
        this.resourcesHomeInteractor=resourcesHomeInteractor;
        this.resourcesHomeView=resourcesHomeView;
    }
    /**
     * Each request method passes on any JSONException from building the request body to its
     * caller.
     */
    public void getBannerList()throws JSONException{
        resourcesHomeInteractor.getBannerData(this);
    }
    public void getProjectList(String pageNum,String pageSize)throws JSONException{
        resourcesHomeInteractor.getProjectList(pageNum,pageSize,this);
    }
    public void getAddProjectList(String pageNum,String pageSize)throws JSONException{
        resourcesHomeInteractor.getAddProjectList(pageNum,pageSize,this);
    }
    public void getTagList()throws JSONException{
        resourcesHomeInteractor.getTag(this);
    }
    public void getPublicData(String pageNum,String pageSize)throws JSONException{
        resourcesHomeInteractor.getPublicData(pageNum,pageSize,this);
    }

    @Override
    public void onBannerSuccess(BannerBean bannerBean) {
        resourcesHomeView.onBannerSuccess(bannerBean);
    }

    @Override
    public void onProjectSuccess(HomeListBean listBean) {
        resourcesHomeView.onProjectSuccess(listBean);
    }

    @Override
    public void onTagSuccess(BannerBean bannerBean) {
        resourcesHomeView.onTagSuccess(bannerBean);
    }

    @Override
    public void onPublicSuccess(HomeListBean listBean) {
        resourcesHomeView.onPublicSuccess(listBean);
    }

    @Override
    public void onAddProjectSuccess(HomeListBean listBean) {
        resourcesHomeView.onAddProjectSuccess(listBean);
    }

    /**
     * Error callbacks carry only text, because the interactor has already dropped any numeric
     * code.
     */
    @Override
    public void onBannerError(String error) {
        resourcesHomeView.onBannerError(error);
    }

    @Override
    public void onProjectError(String error) {
        resourcesHomeView.onProjectError(error);
    }

    @Override
    public void onTagError(String error) {
        resourcesHomeView.onTagError(error);
    }

    @Override
    public void onPublictError(String error) {
        resourcesHomeView.onPublictError(error);
    }
}
