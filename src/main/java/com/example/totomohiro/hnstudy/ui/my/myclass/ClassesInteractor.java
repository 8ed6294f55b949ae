/*
 * Posts an empty JSON body to the class-list endpoint and passes the parsed MyClassBean to the
 * caller's listener. Code 1000 goes to success, and any other code goes to error with the server
 * message. Transport errors and failures only show a toast from a string resource and invoke
 * neither listener method.
 */
package com.example.totomohiro.hnstudy.ui.my.myclass;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.entity.MyClassBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import org.json.JSONObject;

public class ClassesInteractor {
    public void getListData(final OnClassesInteractorLisenter onClassesInteractorLisenter) {
        final JSONObject jsonObject = new JSONObject();

        final String url = "https://service.example/haip-biz/classes/list";
        HttpFactory.createOK().postJson2000(url, jsonObject,
                new NetWorkCallBack<MyClassBean>() {


                    @Override
                    public void onSuccess(MyClassBean myClassBean) {
                        // On success the whole bean is passed on, so the listener reads the class
                        // rows from its data; a 2001 code reaches the listener as an ordinary
                        // error.
                        if (myClassBean.getCode() == 1000) {
                            onClassesInteractorLisenter.success(myClassBean);
                        } else {
                            onClassesInteractorLisenter.error(myClassBean.getCode(), myClassBean.getMessage());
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

    interface OnClassesInteractorLisenter {
        void success(MyClassBean myClassBean);

        void error(int code, String msg);

    }
}
