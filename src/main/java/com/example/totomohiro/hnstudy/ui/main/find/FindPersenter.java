/*
 * Sits between the screen and FindInteractor. Each request method hands the call to the interactor
 * with this presenter as its listener, and each listener callback passes its bean or error string
 * unchanged to FindView. The presenter holds no data beyond those two references, so the view gets
 * results in whatever order and on whatever thread the interactor delivers them. AdExposure is the
 * one method with its own logic: it keeps a per-day counter in the SharedPreferences it is given,
 * and it posts an ad-exposure record only on the first call of a new day for a signed-in user.
 */
package com.example.totomohiro.hnstudy.ui.main.find;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.totomohiro.hnstudy.entity.AdExposureResponse;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.home.AdListBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.home.HomeShopBannerBean;
import com.example.totomohiro.hnstudy.entity.main.home.HomePageInfoBean;
import com.example.totomohiro.hnstudy.entity.main.home.VideoLectureListBean;
import com.example.totomohiro.hnstudy.entity.news.CmsListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.GsonUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPersenter implements FindInteractor.OnPersonalrListener {

    /**
     * Receives every request; it is set once in the constructor and never replaced.
     */
    private FindInteractor findInteractor;
    /**
     * Target of every callback; each onXxx method below forwards to the FindView method of the
     * same name.
     */
    private FindView findView;

    public FindPersenter(FindInteractor findInteractor, FindView findView) {
        this.findInteractor = findInteractor;
        this.findView = findView;
    }

    //获取主页信息
    public void getHomeInfo() {
        // The result comes back through onHomeInfoSuccess or onHomeInfoError on this presenter.
        findInteractor.getHomeInfo(this);
    }

    //关注老师
    public void setFocus(int courseId) {
        // The courseId is passed through as is; the outcome arrives through onFocusSuccess or
        // onFocusError.
        findInteractor.setFocus(courseId,this);
    }

    //发送广告曝光
    public void AdExposure(SharedPreferences preShare) {
        // Nothing is read, written or sent unless the user is signed in and has a non-empty stored
        // userId.
        if (SP_Utils.isSign()) {  // 登录状态
            String userId = SP_Utils.getUser().getString("userId", null);  //获取当前用户ID
            if(!TextUtils.isEmpty(userId)){
                SharedPreferences.Editor editor = preShare.edit();
                // Read on each call, so a presenter kept past midnight uses the current day.
                // DAY_OF_YEAR runs 1–366 and ignores the year.
                final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);    //当前日期
                // Both keys live in the preferences passed in, not in SP_Utils. A default of 0 for
                // lastDay never equals a DAY_OF_YEAR value, so the first call ever takes the
                // new-day branch.
                final int frequency = preShare.getInt("frequency", 0); //上次调用次数
                int lastDay = preShare.getInt("lastDay", 0); //上次调用日期
    
                KLog.i("TAG", "today:" + today);
                KLog.i("TAG", "lastDay:" + lastDay);
                KLog.i("TAG", "frequency:" + frequency);
    
                // On a new day the stored day and a count of 1 are written first, then the day's
                // only exposure POST is sent with the userId as distinct_id. Example: lastDay 41
                // and today 42 give lastDay 42, frequency 1 and one request.
                if (today != lastDay) { //不是同一天
                    KLog.i("TAG", "不是同一天执行次数" + 1);
                    // commit() writes synchronously, so the new day is stored before the request
                    // goes out.
                    editor.putInt("lastDay", today).commit();  //把当前日期记录下来
                    editor.putInt("frequency", 1).commit(); //把当前调用次数放进SharePreferences
                    JSONObject params= new JSONObject();
                    try {
                        params.put("distinct_id", userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

    
                    String adressIp= "https://api.example"+"/custom/dynamic/v1/crm/dynamicSave?schemaName=海纳易学广告曝光";
    
                    // On success the response is only logged as JSON; nothing is reported to the
                    // view either way.
                    HttpFactory.createOK().postNotHeaderJson(adressIp,params, new NetWorkCallBack<AdExposureResponse>() {
                        @Override
                        public void onSuccess(AdExposureResponse response) {
                            KLog.json("AdExposureResponse", GsonUtil.toJsonString(response));
                        }
    
                        @Override
                        public void onError(int code, String message) {
                
                        }
    
                        @Override
                        public void onFail(String message) {
                
                        }
                    });
    
                } else if (today == lastDay && frequency < 3) {
                    // On the same day with a count below 3, only the count rises and no request is
                    // sent: 1 becomes 2, then 2 becomes 3. At 3 neither branch runs, so the
                    // counter stays there until the day changes.
                    KLog.i("TAG", "同一天执行次数" + frequency);
                    //更改数据，用edit
                    editor.putInt("lastDay", lastDay).commit();
                    editor.putInt("frequency", frequency + 1).commit(); //把当前调用次数放进SharePreferences
                }
            }
        }
    }

    //获取轮播图
    public void getBanner() {
        // Banner data comes back through onBannerSuccess.
        findInteractor.getBannerData(this);
    }

    //获取资讯列表
    public void getNewsList(String page, String size, String category) throws JSONException {
        // Page, size and category reach the interactor as strings, and the declared JSONException
        // is left to the caller. Results arrive at onNewsSuccess or onNewsError.
        findInteractor.getNewsData(page, size, category, this);
    }

    //获取推荐新闻列表
    public void getRecommendNew(JSONObject params) throws JSONException {
        // The JSON params are passed through unchanged.
        findInteractor.getRecommendNew(params, this);
    }

    //我的课程列表
    public void getMyCourse() {
        findInteractor.getMyCourseList(this);
    }

    //获取首页内容（未登录）
    public void getNotLoginHomeInfo() {
        findInteractor.getHomeNotLoginInfo(this);
    }

    //视频讲座列表
    public void getVideoLectureList() {
        findInteractor.getVideoLectureList(this);
    }

    //获取广告
    public void getAdList() {
        findInteractor.getAdList(this);
    }

    //获取商铺信息
    public void getShopBanner() {
        findInteractor.getShopBanner(this);
    }


    /**
     * Every callback from here down only forwards to findView. A new result type therefore needs a
     * method here, in FindView and in every class that implements FindView.
     */
    @Override
    public void onBannerSuccess(BannerBean entity) {
        findView.onBannerSuccess(entity);
    }

    @Override
    public void onNewsSuccess(CmsListBean entity) {
        findView.onNewsSuccess(entity);
    }

    @Override
    public void onError(String error) {
        findView.onError(error);
    }

    @Override
    public void onNewsError(String error) {
        findView.onNewsError(error);
    }

    @Override
    public void onHomeInfoSuccess(HomePageInfoBean homePageInfoBean) {
        findView.onHomeInfoSuccess(homePageInfoBean);
    }

    @Override
    public void onHomeInfoError(String error) {
        findView.onHomeInfoError(error);
    }

    @Override
    public void onFocusSuccess(PublicBean publicBean) {
        findView.onFocusSuccess(publicBean);
    }

    @Override
    public void onFocusError(String error) {
        findView.onFocusError(error);
    }

    @Override
    public void onRecommendNewSuccess(CmsListBean cmsListBean) {
        findView.onRecommendNewSuccess(cmsListBean);
    }

    @Override
    public void onRecommendNewError(String error) {
        findView.onRecommendNewError(error);
    }

    @Override
    public void onMyCourseListSuccess(HomeListBean homeListBean) {
        findView.onMyCourseListSuccess(homeListBean);
    }

    @Override
    public void onMyCourseListError(String error) {
        findView.onMyCourseListError(error);
    }

    @Override
    public void onVideoLectureListSuccess(VideoLectureListBean videoLectureListBean) {
        findView.onVideoLectureListSuccess(videoLectureListBean);
    }

    @Override
    public void onVideoLectureListError(String error) {
        findView.onVideoLectureListError(error);
    }

    @Override
    public void onGetAdListSuccess(AdListBean adListBean) {
        findView.onGetAdListSuccess(adListBean);
    }

    @Override
    public void onGetAdListError(String error) {
        findView.onGetAdListError(error);
    }

    @Override
    public void onGetShopBannerSuccess(HomeShopBannerBean homeShopBannerBean) {
        findView.onGetShopBannerSuccess(homeShopBannerBean);
    }
}
