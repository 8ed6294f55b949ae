/*
 * Fetches the certificate list by posting a JSON body asking for page 1 with page size 1000. It
 * reports the response to the listener: code 1000 counts as success, and any other code reports
 * the server message as an error. HTTP errors and failures pass their message through as errors
 * too.
 */
package com.example.totomohiro.hnstudy.ui.my.certificate;

import com.example.totomohiro.hnstudy.entity.study.CertListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCertificateListInteractor {


    public MyCertificateListInteractor() {

    }

    public void getCertList(OnMyCertListListener onMyCertListListener){
        JSONObject object = new JSONObject();
        try {
            // Both values are sent as strings. One page of up to 1000 entries means the screen
            // does no paging.
            object.put("pageNum", "1");
            object.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postJson("https://service.example/haip-biz/app/cert/list", object, new NetWorkCallBack<CertListBean>() {
            @Override
            public void onSuccess(CertListBean certListBean) {
                // Only code 1000 means success; the bean is handed over whole.
                if (certListBean.getCode() == 1000) {
                    onMyCertListListener.onCertListSuccess(certListBean);
                } else {
                    onMyCertListListener.onCertListError(certListBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onMyCertListListener.onCertListError(msg);
            }

            @Override
            public void onFail(String msg) {
                onMyCertListListener.onCertListError(msg);
            }
        });

    }

     /**
      * Callback pair that the presenter implements to receive the outcome of getCertList.
      */
     interface OnMyCertListListener{
        void onCertListSuccess(CertListBean certListBean);

        void onCertListError(String errorMsg);
    }
}
