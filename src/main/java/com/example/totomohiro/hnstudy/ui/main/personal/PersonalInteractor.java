/*
 * Issues the personal page's network requests through HttpFactory's OK client, then either hands
 * results back through OnPersonalrListener or acts on them directly. Every success callback checks
 * for code 1000 before using the bean. The two course-list calls send the same paged request and
 * differ only in which listener method receives the result. The bind check navigates on its own,
 * and the agent lookup writes into shared preferences instead of reporting back.
 */
package com.example.totomohiro.hnstudy.ui.main.personal;

import android.support.v7.app.AppCompatActivity;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.user.AgentInfoBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.ui.my.bindingclass.BinDingClassActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInteractor {

    /**
     * Posts pageNum and pageSize as JSON strings. A response with a code other than 1000 is only
     * shown as a toast, so the listener receives neither onSuccess nor onError for it.
     */
    public void getData(String pageNum, String pageSize, final OnPersonalrListener listener) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        HttpFactory.createOK().postJson("https://service.learning.example/haip-biz/course/list", object, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean bean) {
                if (bean.getCode() == 1000) {
                    listener.onSuccess(bean);
                } else {
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                // HTTP errors and transport failures both reach the listener as onError with only
                // the message; the numeric code is dropped.
                listener.onError(message);
            }

            @Override
            public void onFail(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Sends the same request as getData, but a 1000 response goes to onAddSuccess, so the listener
     * can handle it separately from the first load.
     */
    public void getAddData(String pageNum, String pageSize, final OnPersonalrListener listener) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        HttpFactory.createOK().postJson("https://service.learning.example/haip-biz/course/list", object, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean bean) {
                if (bean.getCode() == 1000) {
                    listener.onAddSuccess(bean);
                } else {
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(message);
            }

            @Override
            public void onFail(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Posts an empty JSON body. On code 1000 it opens clzzs when data equals "1", and the
     * class-binding screen for any other value. Other codes, errors and failures do nothing, so
     * the user sees no navigation at all.
     */
    public void isBindClass(final AppCompatActivity activity, final Class<?> clzzs) {
        JSONObject object = new JSONObject();
        HttpFactory.createOK().postJson("https://service.learning.example/haip-biz/user-student/is-bind", object, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                if (bean.getCode() == 1000) {
                    if (bean.getData().equals("1")) {
                        IntentUtil.showIntent(activity, clzzs, null, null);
                    } else {
                        IntentUtil.showIntent(activity, BinDingClassActivity.class, null, null);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    public void getMessageNum(final OnPersonalrListener listener) {
        // Uses getToken with no parameters. Only a 1000 response reaches the listener; errors and
        // failures are ignored.
        HttpFactory.createOK().getToken("https://service.learning.example/haip-biz//notice/getUnReadNumber", null, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                if (bean.getCode() == 1000) {
                    listener.onGetMessageNumSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Static because it reports nothing back. On code 1000 it saves the agent logo and name into
     * the "agent" preferences, replacing earlier values. apply makes them visible in memory at
     * once but writes the file asynchronously. channelCode is appended to the query string as
     * given.
     */
    public static void getAgentInfo(String channelCode) {
        JSONObject object = new JSONObject();
        HttpFactory.createOK().postJson("https://service.learning.example/haip-auth-server/dept/agentInfo?channelCode=" + channelCode, object, new NetWorkCallBack<AgentInfoBean>() {
            @Override
            public void onSuccess(AgentInfoBean bean) {
                if (bean.getCode() == 1000) {
                    KLog.e("getAgentInfo", "获取渠道成功");
                    AgentInfoBean.DataBean beans = bean.getData();
                    SP_Utils.getSp("agent").edit().putString("logo", beans.getLogo()).putString("name", beans.getName()).apply();
                } else {
                    KLog.e("getAgentInfo", bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Implemented by the presenter. onError covers both failure paths of the list calls only, and
     * onGetMessageNumSuccess fires only on success.
     */
    interface OnPersonalrListener {
        void onSuccess(HomeListBean bean);

        void onAddSuccess(HomeListBean bean);

        void onError(String msg);

        void onGetMessageNumSuccess(PublicBean bean);
    }

}
