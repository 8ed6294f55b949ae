/*
 * Sends the home page's network requests and reports each result back through one listener
 * interface. Most methods build a JSON body, send it with a helper from HttpFactory.createOK(),
 * and, in the callback, treat an application code of 1000 as success (200 for the shop banner).
 * Success forwards the parsed bean to a matching listener method, and other codes, errors and
 * failures go to an error method. Requests go out through postJson, postNotHeaderJson,
 * postJson2000, postHeader or get, and getAdList chooses between the first two from
 * SP_Utils.isSign(). The class holds no fields, so each call stands alone.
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
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实现与model层的交互
 * 关键:数据请求，数据回调
 */

public class FindInteractor {


    /**
     * Callers implement this to receive results. Each callback invocation calls at most one of
     * these methods. Several requests share onError, so onError alone does not tell the caller
     * which request failed.
     */
    interface OnPersonalrListener { //回调监听

        //首页基础信息
        void onHomeInfoSuccess(HomePageInfoBean infoBean);
        void onHomeInfoError(String msg);

        //课程关注结果数据
        void onFocusSuccess(PublicBean publicBean);
        void onFocusError(String msg);

        //获取轮播图数据
        void onBannerSuccess(BannerBean bannerBean);
        /**
         * Shared by getBannerData, getMyCourseList and getShopBanner for their failures, with the
         * message text as the only argument.
         */
        void onError(String msg);

        //获取资讯列表数据
        void onNewsSuccess(CmsListBean cmsListBean);
        void onNewsError(String msg);

        //推荐新闻
        void onRecommendNewSuccess(CmsListBean cmsListBean);
        void onRecommendNewError(String msg);

        //获取我的课程列表数据
        void onMyCourseListSuccess(HomeListBean homeListBean);
        void onMyCourseListError(String msg);

        //获取视频讲座列表数据
        void onVideoLectureListSuccess(VideoLectureListBean videoLectureListBean);
        void onVideoLectureListError(String msg);

        //获取广告列表数据
        void onGetAdListSuccess(AdListBean adListBean);
        void onGetAdListError(String msg);

        //获取商城banner数据
        void onGetShopBannerSuccess(HomeShopBannerBean homeShopBannerBean);
    }

    //获取首页数据
    public void getHomeInfo(final OnPersonalrListener onPersonalrListener) {
        // The body is an empty JSON object. getHomeNotLoginInfo posts the same empty body to the
        // same endpoint and differs only in using postNotHeaderJson instead of postJson.
        JSONObject jsonParams = new JSONObject();

        HttpFactory.createOK().postJson("https://service.school.example/haip-biz/app/index/info", jsonParams, new NetWorkCallBack<HomePageInfoBean>() {
            @Override
            public void onSuccess(HomePageInfoBean infoBean) {
                // Code 1000 means success for this service. Any other code passes the server's
                // message to onHomeInfoError, the same method that onError and onFail use, so the
                // listener has one error path for all three cases.
                if (infoBean.getCode() == 1000) {
                    onPersonalrListener.onHomeInfoSuccess(infoBean);
                } else {
                    onPersonalrListener.onHomeInfoError(infoBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onHomeInfoError(msg);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onHomeInfoError(message);
            }
        });
    }

    //未登录时获取首页数据
    public void getHomeNotLoginInfo(final OnPersonalrListener onPersonalrListener) {
        JSONObject jsonParams = new JSONObject();

        // Request body, endpoint and result routing match getHomeInfo exactly. Only the
        // HttpFactory helper differs, so a change to one method's handling usually belongs in
        // both.
        HttpFactory.createOK().postNotHeaderJson("https://service.school.example/haip-biz/app/index/info", jsonParams, new NetWorkCallBack<HomePageInfoBean>() {
            @Override
            public void onSuccess(HomePageInfoBean infoBean) {
                if (infoBean.getCode() == 1000) {
                    onPersonalrListener.onHomeInfoSuccess(infoBean);
                } else {
                    onPersonalrListener.onHomeInfoError(infoBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onHomeInfoError(msg);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onHomeInfoError(message);
            }
        });
    }

    //设置课程关注
    public void setFocus(int courseId,final OnPersonalrListener onPersonalrListener) {
        JSONObject jsonParams = new JSONObject();

        // courseId travels in the query string, not the JSON body, which stays empty. For example,
        // courseId 42 is appended as courseId=42. A non-1000 code reports the server message
        // through onFocusError.
        HttpFactory.createOK().postJson("https://service.school.example/haip-biz/course/setFocus?courseId=" + courseId, jsonParams, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    onPersonalrListener.onFocusSuccess(publicBean);
                } else {
                    onPersonalrListener.onFocusError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onFocusError(msg);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onFocusError(message);
            }
        });
    }

    //获取轮播图数据
    public void getBannerData(final OnPersonalrListener onPersonalrListener) {
        JSONObject jsonParams = new JSONObject();
        // pageNum and pageSize are sent as strings here, not numbers, and pageSize "1000" asks for
        // one large page of the home_banner_type dictionary entries.
        try {
            jsonParams.put("dictType", "home_banner_type");
            jsonParams.put("pageNum", "1");
            jsonParams.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postNotHeaderJson("https://service.school.example/haip-biz/dict/list", jsonParams, new NetWorkCallBack<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                // A non-1000 code is shown only as a toast with the server's message and is not
                // passed to the listener. onError is reached only from the transport onError and
                // onFail callbacks.
                if (bannerBean.getCode() == 1000) {
                    onPersonalrListener.onBannerSuccess(bannerBean);
                } else {
                    ToastUtil.show(bannerBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onError(msg);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onError(message);
            }
        });
    }

    /**
     * 获取资讯列表数据
     * pageNum
     * pageSize
     * cmsCategory
     */
    public void getNewsData(String pageNum, String pageSize, String cmsCategory, final OnPersonalrListener onPersonalrListener) throws JSONException {
        // Unlike the other request builders, a JSONException from put is not caught here but
        // propagates to the caller through the throws clause. All three values are caller-supplied
        // strings.
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("pageNum", pageNum);
        jsonParams.put("pageSize", pageSize);
        jsonParams.put("cmsCategory", cmsCategory);
        HttpFactory.createOK().postNotHeaderJson("https://service.school.example/haip-biz/cms/list", jsonParams, new NetWorkCallBack<CmsListBean>() {
            @Override
            public void onSuccess(CmsListBean cmsListBean) {
                // As in getBannerData, a non-1000 code only shows a toast. onNewsError is reached
                // only from the onError and onFail callbacks.
                if (cmsListBean.getCode() == 1000) {
                    onPersonalrListener.onNewsSuccess(cmsListBean);
                } else {
                    ToastUtil.show(cmsListBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onNewsError(msg);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onNewsError(message);
            }

        });
    }

    //推荐新闻
    public void getRecommendNew(JSONObject jsonParams, final OnPersonalrListener onPersonalrListener) {

        // The caller supplies the whole request body. It posts to the same list endpoint as
        // getNewsData but reports to the onRecommendNew methods, including for non-1000 codes, so
        // its results never reach onNewsSuccess.
        HttpFactory.createOK().postNotHeaderJson("https://service.school.example/haip-biz/cms/list", jsonParams, new NetWorkCallBack<CmsListBean>() {
            @Override
            public void onSuccess(CmsListBean cmsListBean) {
                if (cmsListBean.getCode() == 1000) {
                    onPersonalrListener.onRecommendNewSuccess(cmsListBean);
                } else {
                    onPersonalrListener.onRecommendNewError(cmsListBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onRecommendNewError(msg);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onRecommendNewError(message);
            }
        });
    }


    //我的课程列表
    public void getMyCourseList(final OnPersonalrListener onPersonalrListener) {

        JSONObject jsonParams = new JSONObject();
        try {
            // These values are ints, asking for page 1 with 3 items; the key courseSourse is sent
            // as spelled, with value 0.
            jsonParams.put("pageNum", 1);
            jsonParams.put("pageSize", 3);
            jsonParams.put("courseSourse", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through postJson2000. Every failure, whether a non-1000 code, an error or a
        // failure, goes to the shared onError rather than a course-specific error method, since
        // the listener has none.
        HttpFactory.createOK().postJson2000("https://service.school.example/haip-biz/mycourse/list", jsonParams, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean homeListBean) {
                if (homeListBean.getCode() == 1000) {
                    onPersonalrListener.onMyCourseListSuccess(homeListBean);
                } else {

                    onPersonalrListener.onError(homeListBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onError(msg);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onError(message);
            }
        });

    }

    //获取视频讲座列表数据
    public void getVideoLectureList(final OnPersonalrListener onPersonalrListener) {
        JSONObject jsonParams = new JSONObject();
        try {
            // Asks for the first page of 4 video lectures, sent as ints. Non-1000 codes, errors
            // and failures all go to onVideoLectureListError.
            jsonParams.put("pageNum", 1);
            jsonParams.put("pageSize", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postJson("https://service.school.example/haip-biz/videoLecture/list", jsonParams, new NetWorkCallBack<VideoLectureListBean>() {
            @Override
            public void onSuccess(VideoLectureListBean videoLectureListBean) {
                if (videoLectureListBean.getCode() == 1000) {
                    onPersonalrListener.onVideoLectureListSuccess(videoLectureListBean);
                } else {
                    onPersonalrListener.onVideoLectureListError(videoLectureListBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onVideoLectureListError(msg);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onVideoLectureListError(message);
            }
        });
    }

    //获取广告列表
    public void getAdList(final OnPersonalrListener onPersonalrListener) {
        JSONObject jsonParams = new JSONObject();
        // SP_Utils.isSign() picks the helper: postJson when it returns true, postNotHeaderJson
        // otherwise. Both branches send the same empty body to the same endpoint and route results
        // identically.
        if (SP_Utils.isSign()) {
            HttpFactory.createOK().postJson("https://service.school.example/haip-biz/ad/getAdList", jsonParams, new NetWorkCallBack<AdListBean>() {
                @Override
                public void onSuccess(AdListBean adListBean) {
                    if (adListBean.getCode() == 1000) {
                        onPersonalrListener.onGetAdListSuccess(adListBean);
                    } else {
                        onPersonalrListener.onGetAdListError(adListBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    onPersonalrListener.onGetAdListError(msg);
                }

                @Override
                public void onFail(String message) {
                    onPersonalrListener.onGetAdListError(message);
                }
            });
        } else {
            HttpFactory.createOK().postNotHeaderJson("https://service.school.example/haip-biz/ad/getAdList", jsonParams, new NetWorkCallBack<AdListBean>() {
                @Override
                public void onSuccess(AdListBean adListBean) {
                    if (adListBean.getCode() == 1000) {
                        onPersonalrListener.onGetAdListSuccess(adListBean);
                    } else {
                        onPersonalrListener.onGetAdListError(adListBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    onPersonalrListener.onGetAdListError(msg);
                }

                @Override
                public void onFail(String message) {
                    onPersonalrListener.onGetAdListError(message);
                }
            });
        }

    }

    //广告点击+1
    public static void addAdClicks(final int adId) {
        // Static and takes no listener. It sends adId as a form value converted to a string, so 7
        // becomes "7", through postHeader. On code 1000 it only writes a debug log; other codes,
        // errors and failures produce no output at all.
        Map<String, String> map = new HashMap<>();
        map.put("adId", adId + "");
        HttpFactory.createOK().postHeader("https://service.school.example/haip-biz/ad/addClicks", map, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    KLog.d("adId=" + adId + ",点击量+1");
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFail(String message) {

            }
        });
    }


    /**
     * 获取商城的banner
     */
    public void getShopBanner(final OnPersonalrListener onPersonalrListener) {

        // A GET to a different host with null params. This service signals success with code 200
        // rather than 1000. Every failure, including a non-200 code, goes to the shared onError.
        HttpFactory.createOK().get("https://api.shop.school.example/api/front/index/banners", null, new NetWorkCallBack<HomeShopBannerBean>() {
            @Override
            public void onSuccess(HomeShopBannerBean homeShopBannerBean) {
                if (homeShopBannerBean.getCode() == 200) {
                    onPersonalrListener.onGetShopBannerSuccess(homeShopBannerBean);
                } else {
                    onPersonalrListener.onError(homeShopBannerBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onPersonalrListener.onError(msg);
            }

            @Override
            public void onFail(String message) {
                onPersonalrListener.onError(message);
            }
        });

    }
}
