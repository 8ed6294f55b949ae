/*
 * Posts an empty JSON body to the major-list endpoint and passes the parsed MyMajorBean to the
 * caller's listener. A response with code 1000 goes to success. Any other code goes to error,
 * along with the server's message. Transport errors and failures only show a toast built from a
 * string resource and call neither listener method, so the caller is not notified in those cases.
 */
package com.example.totomohiro.hnstudy.ui.my.major;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.entity.MyMajorBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import org.json.JSONObject;

public class MajorInteractor {
    public void getListData(final OnMajorInteractorLisenter onMajorInteractorLisenter) {
        final JSONObject jsonObject = new JSONObject();

        final String url = "https://service.example/haip-biz/major/list";
        HttpFactory.createOK().postJson2000(url, jsonObject,
                new NetWorkCallBack<MyMajorBean>() {


                    @Override
                    public void onSuccess(MyMajorBean purchasedCourseBeans) {
                        // Only code 1000 counts as success; every other code, including the one
                        // the activity handles specially, is forwarded as error.
                        if (purchasedCourseBeans.getCode() == 1000) {
                            onMajorInteractorLisenter.success(purchasedCourseBeans);
                        } else {
                            onMajorInteractorLisenter.error(purchasedCourseBeans.getCode(), purchasedCourseBeans.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                    }
                });
    }

    interface OnMajorInteractorLisenter {
        void success(MyMajorBean myMajorBean);

        void error(int code, String msg);

    }
}
