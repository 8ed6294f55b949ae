/*
 * Fetches homework list pages over HTTP and reports them to a HomeWorkListener. getHomeWorkList
 * first posts an empty body to a bind-status endpoint, and requests the list only when that answer
 * has code 1000 and data "1". Any other bind result, network errors included, is reported with the
 * noBind string. getAddHomeWorkList posts straight to the list endpoint and reports through
 * onGetAddHomeWorkSuccess, so callers can tell first-page loads from further pages.
 */
package com.example.totomohiro.hnstudy.ui.main.homework;

import android.content.Context;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.homework.HomeWorkListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkInteractor {
    public void getHomeWorkList(Context context, final JSONObject jsonObject, final HomeWorkListener homeWorkListener) throws JSONException {
        // Empty body; the bind-status request carries none of the caller's parameters.
        JSONObject object = new JSONObject();
        // The list is only requested once the student is known to be bound
        HttpFactory.createOK().postJson("https://service.example/haip-biz/user-student/is-bind", object, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                // 1000 is the success code checked on every response in this class.
                if (bean.getCode() == 1000) {
                    // equals is called on getData(), so data must be non-null whenever the code is
                    // 1000.
                    if (bean.getData().equals("1")) {
                        // The caller's jsonObject is sent unchanged as the list request body; it
                        // is final so this nested callback can reach it.
                        HttpFactory.createOK().postJson("https://service.example/haip-biz/homework/mylist", jsonObject, new NetWorkCallBack<HomeWorkListBean>() {
                            @Override
                            public void onSuccess(HomeWorkListBean bean) {
                                if (bean.getCode() == 1000) {
                                    // Only the content list inside the response data is passed on.
                                    homeWorkListener.onGetHomeWorkSuccess(bean.getData().getContent());
                                } else {
                                    homeWorkListener.onGetHomeWorkError(bean.getMessage());
                                }
                            }

                            @Override
                            public void onError(int code, String error) {
                                homeWorkListener.onGetHomeWorkError(error);
                            }

                            @Override
                            public void onFail(String fail) {
                                homeWorkListener.onGetHomeWorkError(fail);
                            }
                        });
                    } else {
                        // An unbound student and a non-1000 bind code both produce the same noBind
                        // message.
                        homeWorkListener.onGetHomeWorkError(context.getString(R.string.noBind));
                    }
                } else {
                    homeWorkListener.onGetHomeWorkError(context.getString(R.string.noBind));
                }
            }

            @Override
            public void onError(int code, String error) {
                // Transport errors on the bind check are also reported as noBind, so the original
                // error text is not passed on.
                homeWorkListener.onGetHomeWorkError(context.getString(R.string.noBind));
            }

            @Override
            public void onFail(String fail) {
                homeWorkListener.onGetHomeWorkError(context.getString(R.string.noBind));
            }
        });
    }

    /**
     * Requests a further page without the bind check and reports results through
     * onGetAddHomeWorkSuccess.
     */
    public void getAddHomeWorkList(Context context, JSONObject object, final HomeWorkListener homeWorkListener) throws JSONException {

        HttpFactory.createOK().postJson("https://service.example/haip-biz/homework/mylist", object, new NetWorkCallBack<HomeWorkListBean>() {
            @Override
            public void onSuccess(HomeWorkListBean bean) {
                if (bean.getCode() == 1000) {
                    homeWorkListener.onGetAddHomeWorkSuccess(bean.getData().getContent());
                } else {
                    // Failures share onGetHomeWorkError with the first-page path, using the
                    // server's message.
                    homeWorkListener.onGetHomeWorkError(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                homeWorkListener.onGetHomeWorkError(error);
            }

            @Override
            public void onFail(String fail) {
                homeWorkListener.onGetHomeWorkError(fail);
            }
        });

    }

    /**
     * Callback contract with the caller; the two success methods let the view tell a replacing
     * load from an appending one.
     */
    interface HomeWorkListener {
        void onGetHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data);

        void onGetAddHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data);

        void onGetHomeWorkError(String string);
    }
}
