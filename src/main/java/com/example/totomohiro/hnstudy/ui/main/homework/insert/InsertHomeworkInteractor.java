/*
 * Creates or updates a student's homework answer, uploads answer images, and fetches a stored
 * answer, reporting each outcome through the nested listener. Each method builds one request
 * through HttpFactory and gets its answer later in a NetWorkCallBack. A reply whose code is 1000
 * counts as success. Any other code, a server error or a transport failure goes to an error method
 * with its message. Insert and update share insertSuccess and insertError. An image upload failure
 * also goes to insertError and is recorded through PhoneUtils.errorSave with code 2.
 */
package com.example.totomohiro.hnstudy.ui.main.homework.insert;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.UpImageBean;
import com.example.totomohiro.hnstudy.entity.homework.AnswerDetailBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.phone.PhoneUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InsertHomeworkInteractor {

    /**
     * Posts the prepared JSON body unchanged. Nothing here checks the body, so the caller must
     * fill every field the insert endpoint needs. Code 1000 calls insertSuccess with the server
     * message, and any other code or failure calls insertError.
     */
    public void insertHomework(JSONObject json, InsertHomeworkLisenter webLisenter) {
        HttpFactory.createOK().postJson2000("https://service.study.example/haip-biz/homeworkanswer/insert", json, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                if (1000 == bean.getCode()){
                    webLisenter.insertSuccess(bean.getMessage());
                }else {
                    webLisenter.insertError(bean.getMessage());
                }
            }
            @Override
            public void onError(int code, String msg) {
                webLisenter.insertError(msg);
            }
            @Override
            public void onFail(String msg) {
                webLisenter.insertError(msg);
            }
        });
    }

    /**
     * Same flow as insertHomework, sent to the update endpoint. It also reports through
     * insertSuccess and insertError, so the called listener method does not show whether the reply
     * came from an update or an insert.
     */
    public void updataHomework(JSONObject json, InsertHomeworkLisenter webLisenter) {
        HttpFactory.createOK().postJson2000("https://service.study.example/haip-biz/homeworkanswer/update", json, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                if (1000 == bean.getCode()){
                    webLisenter.insertSuccess(bean.getMessage());
                }else {
                    webLisenter.insertError(bean.getMessage());
                }
            }
            @Override
            public void onError(int code, String msg) {
                webLisenter.insertError(msg);
            }
            @Override
            public void onFail(String msg) {
                webLisenter.insertError(msg);
            }
        });
    }

    /**
     * Uploads all files in one uploadMany call, with null passed as its second argument. On code
     * 1000 the reply's data list goes to upImgSuccess. Every other outcome goes to insertError and
     * is also saved through errorSave.
     */
    public void upImg(List<File> files, InsertHomeworkLisenter webLisenter) {
        HttpFactory.createOK().uploadMany("https://service.study.example/haip-file/upload-many", null, files, new NetWorkCallBack<UpImageBean>() {
            @Override
            public void onSuccess(UpImageBean bean) {
               if (1000 == (bean.getCode())){
                   webLisenter.upImgSuccess(bean.getData());
               } else {
                   webLisenter.insertError(bean.getMessage());
                   // The saved text is the endpoint address with the message appended directly
                   // after it, with no separator in between.
                   PhoneUtils.errorSave(2, "https://service.study.example/haip-file/upload-many" + bean.getMessage() );
               }
            }
            @Override
            public void onError(int code, String msg) {
                webLisenter.insertError(msg);
                PhoneUtils.errorSave(2, "https://service.study.example/haip-file/upload-many" + msg );
            }
            @Override
            public void onFail(String msg) {
                webLisenter.insertError(msg);
                PhoneUtils.errorSave(2, "https://service.study.example/haip-file/upload-many" +  msg );
            }
        });
    }

    /**
     * Looks up one stored answer, sending its id as the homeworkAnswerId parameter through
     * getToken. On code 1000 the whole bean goes to getAnswerSuccess so the caller can read every
     * answer field. Other codes and both failure paths pass only the message to getAnswerError.
     */
    public void getAnswer(String id, InsertHomeworkLisenter webLisenter) throws JSONException {
        HashMap<String, String> params = new HashMap<>();
        params.put("homeworkAnswerId",id);
        HttpFactory.createOK().getToken("https://service.study.example/haip-biz/homeworkanswer/info", params, new NetWorkCallBack<AnswerDetailBean>() {
            @Override
            public void onSuccess(AnswerDetailBean bean) {
                if (1000 == bean.getCode()){
                    webLisenter.getAnswerSuccess(bean);
                }else {
                    webLisenter.getAnswerError(bean.getMessage());
                }
            }
            @Override
            public void onError(int code, String msg) {
                webLisenter.getAnswerError(msg);
            }
            @Override
            public void onFail(String msg) {
                webLisenter.getAnswerError(msg);
            }
        });
    }


    /**
     * Callback contract for the results above. It is package-private, so only classes in this
     * package can implement it. Insert and update results both arrive through insertSuccess and
     * insertError.
     */
    interface InsertHomeworkLisenter {

        void insertSuccess(String msg);

        void insertError(String msg);

        /**
         * imgList is the data list taken from a successful upload reply.
         */
        void upImgSuccess(List<String> imgList);

        void upImgError(String msg);

        void updataSuccess(String msg);

        void updataError(String msg);

        void getAnswerSuccess(AnswerDetailBean msg);

        void getAnswerError(String msg);
    }
}
