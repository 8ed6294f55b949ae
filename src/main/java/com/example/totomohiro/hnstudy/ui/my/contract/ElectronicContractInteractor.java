/*
 * Downloads contract files and handles the signing upload. downloadContract joins the media base
 * URL and the given path, and saves the file in a bbsContract folder on external storage under its
 * last path segment. A file already saved there is reported as finished without a download;
 * otherwise progress arrives through onDownloadSuccess with a null path until the download
 * completes. uploadSignPicture uploads the signature image, and on code 1000 chains into
 * contractSign with the returned data; contractSign reports code 1000 through oUploadSuccess.
 * Every upload or sign failure goes to onUploadError.
 */
package com.example.totomohiro.hnstudy.ui.my.contract;

import android.os.Environment;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.OkHttpDownUtil;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectronicContractInteractor {

    /**
     * Created on the first download and kept in this field for later calls.
     */
    private OkHttpDownUtil okHttpDownUtil;
    interface OnElectronicContractListener {
        void onDownloadError(String errorMsg);

        void onDownloadSuccess(String file, int progress);

        void onUploadError(String errorMsg);

        void oUploadSuccess(String fileUrl);
    }

    public void downloadContract(String pdf, OnElectronicContractListener onElectronicContractListener) {
        // pdf is a path relative to the media base; for example "contract/a.pdf" becomes base +
        // "contract/a.pdf" and is saved locally as "a.pdf".
        String contractPdf = "https://media.example/" + pdf;
        KLog.d("TBS", "initData: contractPdf=" + contractPdf);

        File parent = new File(Environment.getExternalStorageDirectory()
                + "/bbsContract/");
        // mkdirs also creates any missing parent folders.
        if (!parent.exists()) {
            parent.mkdirs();
        }

        if (null == okHttpDownUtil) {
            okHttpDownUtil = new OkHttpDownUtil();
        }
        // Only the last path segment names the local file, so two URLs ending in the same name
        // share one cached file.
        File file = new File(parent.getAbsolutePath(), contractPdf.substring(contractPdf.lastIndexOf("/") + 1));
        String absolutePath = file.getAbsolutePath();
        KLog.d("TAG", "downloadContract: file=" + absolutePath);

        try {

            // An existing file is treated as a finished download and reported with progress 100,
            // with no network request.
            if (file.isFile() && file.exists()) {

                onElectronicContractListener.onDownloadSuccess(absolutePath, 100);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        okHttpDownUtil.getDownRequest(contractPdf, file, new OkHttpDownUtil.OkHttpDownListener() {
            @Override
            public void onFailure(Call call, Exception e) {

                // A null exception is reported as "unknown".
                String str = e != null ? e.toString() : "unknown";
                String errorMsg = "下载失败" + str;
                onElectronicContractListener.onDownloadError(errorMsg);
            }

            @Override
            public void onResponse(Call call, Response response, long fileSize, long downloadSize) {

                // This is an integer percent; for example 512 of 2048 bytes gives 51200 / 2048 =
                // 25.
                long progress = downloadSize * 100 / fileSize;
                KLog.d("TAG", "onResponse: " + progress);
                // The download counts as complete only when the response succeeded and every byte
                // arrived. Anything else is a progress report with a null path.
                if (response.isSuccessful() && fileSize == downloadSize) {
                    okHttpDownUtil.destroy();
                    onElectronicContractListener.onDownloadSuccess(absolutePath, 100);
                } else {
                    onElectronicContractListener.onDownloadSuccess(null, (int) progress);
                }

            }
        });
    }

    public void uploadSignPicture(File signFile, OnElectronicContractListener onElectronicContractListener) {
        HttpFactory.createOK().upload("https://service.example/haip-file/upload", null, signFile, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    // On success the upload response's data is the signature's URL, and it is sent
                    // straight on to contractSign.
                    contractSign(publicBean.getData(), onElectronicContractListener);
                } else {
                    onElectronicContractListener.onUploadError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onElectronicContractListener.onUploadError(msg);
            }

            @Override
            public void onFail(String msg) {
                onElectronicContractListener.onUploadError(msg);
            }
        });
    }

    public void contractSign(String signUrl, OnElectronicContractListener onElectronicContractListener) {

        JSONObject object = new JSONObject();
        try {
            object.put("signPic", signUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The sign result's data is passed to oUploadSuccess, and the activity then downloads it
        // as the new contract file.
        HttpFactory.createOK().postJson2000("https://service.example/haip-biz/student/contractSign", object, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    onElectronicContractListener.oUploadSuccess(publicBean.getData());
                } else {

                    onElectronicContractListener.onUploadError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onElectronicContractListener.onUploadError(msg);
            }

            @Override
            public void onFail(String msg) {
                onElectronicContractListener.onUploadError(msg);
            }
        });
    }
}
