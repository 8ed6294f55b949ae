/*
 * Makes the share screen's network calls through HttpFactory.createOK(): a one-file upload, a
 * multi-file upload and the share post. Each call reports to the OnShareListener it is given. A
 * response with code 1000 goes to the success callback, and any other code passes its message to
 * the matching error callback; onError and onFail send their message to that same error callback.
 * Upload failures of either kind end in upImageError, and share failures end in shareError.
 */
package com.example.totomohiro.hnstudy.ui.share;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.UpImageBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInteractor {

    /**
     * 上传图片
     * @param filepath
     * @param onShareListener
     * @throws JSONException
     */
    public void upImage(String filepath, final OnShareListener onShareListener) throws JSONException {
        // The path is wrapped as a File without checking that the file exists.
        File file = new File(filepath);
        HttpFactory.createOK().upload("https://service.example/haip-file/upload", null, file, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                // 1000 is the only code treated as success here; every other code is reported
                // through upImageError with the server's message.
                if (bean.getCode()==1000){
                    onShareListener.upImageSuccess(bean);
                }else {
                    onShareListener.upImageError(bean.getMessage());
                }
            }

            @Override
            public void onError(int errorNum, String msg) {
                onShareListener.upImageError(msg);
            }

            @Override
            public void onFail(String msg) {
                onShareListener.upImageError(msg);
            }
        });
    }

    /**
     * Builds one File per path, in list order, and sends them all in one request; a list of N
     * paths gives N files.
     */
    public void upImageMany(List<String> filepath, final OnShareListener onShareListener) throws JSONException {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < filepath.size(); i++) {
            File file = new File(filepath.get(i));
            fileList.add(file);
        }
        HttpFactory.createOK().uploadMany("https://service.example/haip-file/upload-many", null, fileList, new NetWorkCallBack<UpImageBean>() {
            @Override
            public void onSuccess(UpImageBean upImageBean) {
                // Only this success case reaches upImageManySuccess; failures share upImageError
                // with the one-file upload.
                if (upImageBean.getCode()==1000){
                    onShareListener.upImageManySuccess(upImageBean);
                }else {
                    onShareListener.upImageError(upImageBean.getMessage());
                }
            }

            @Override
            public void onError(int errorNum, String msg) {
                onShareListener.upImageError(msg);
            }

            @Override
            public void onFail(String msg) {
                onShareListener.upImageError(msg);
            }
        });
    }

    /**
     * 分享课程
     * @param shareTitle
     * @param shareContent
     * @param pics
     * @param videoId
     * @param onShareListener
     * @throws JSONException
     */
    public void submitShare(String shareTitle, String shareContent, String pics, String videoId, final OnShareListener onShareListener) throws JSONException {
        // The body has four keys. sharePic carries pics as given, such as "p1|p2|" from
        // ShareActivity. A null pics or videoId leaves that key out, because JSONObject.put
        // removes the mapping when the value is null.
        JSONObject object = new JSONObject();
        object.put("shareTitle", shareTitle);
        object.put("shareContent",shareContent);
        object.put("sharePic",pics);
        object.put("videoId",videoId);
        HttpFactory.createOK().postJson("https://service.example/haip-biz/share/insert", object, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                // Only code 1000 reaches shareSuccess; any other code sends the server's message
                // to shareError.
                if (bean.getCode()==1000){
                    onShareListener.shareSuccess(bean);
                }else {
                    onShareListener.shareError(bean.getMessage());
                }
            }

            @Override
            public void onError(int errorNum, String msg) {
                onShareListener.shareError(msg);
            }

            @Override
            public void onFail(String msg) {
                onShareListener.shareError(msg);
            }
        });
    }

    /**
     * Callbacks that the calls above report to; both upload methods use upImageError for failures.
     */
    interface OnShareListener{

        void upImageSuccess(PublicBean bean);//上传一张图片

        void shareSuccess(PublicBean bean);//分享课程成功

        void shareError(String error);

        void upImageError(String msg);

        void upImageManySuccess(UpImageBean upImageBean);//上传多张图片
    }

}
