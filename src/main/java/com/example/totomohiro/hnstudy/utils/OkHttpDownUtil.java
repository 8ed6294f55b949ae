/*
 * Downloads an HTTP response body into a file on OkHttp's asynchronous client and reports
 * cumulative progress to an OkHttpDownListener after every chunk written. Each of the four request
 * methods first stores its URL, target file, listener, optional JSON body and a mode number in
 * fields, then enqueues a call, so resume() can replay the last request from those fields. The
 * plain GET and POST modes zero the progress and overwrite the file from the start. The range
 * modes instead send a Range header from mAlreadyDownLength and write at that offset, so stop()
 * followed by resume() continues a partial file; destroy() clears the state so resume() does
 * nothing afterwards.
 */
package com.example.totomohiro.hnstudy.utils;

import com.example.totomohiro.hnstudy.net.OkBaseHttpImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * <Pre>
 *     desc : OkHttp下载工具<br/>
 *     use  : 用于OkHttp下载工具<br/>
 *     注解补充: <br/>
 *     1、Get方式获取，使用该工具下载时，使用 {@link #getDownRequest(String, File, OkHttpDownListener)} <br/>
 *     2、Post方式获取，使用该工具下载时，使用 {@link #postDownRequest(String, File, JSONObject, OkHttpDownListener)} <br/>
 *     3、断点下载时，使用 {@link #getRenewalDownRequest(String, File, OkHttpDownListener)} 或
 *     {@link #postRenewalDownRequest(String, File, JSONObject, OkHttpDownListener)}
 * </Pre>
 */

public class OkHttpDownUtil {

    /**
     * 基本属性
     */
    private static final String TAG = OkHttpDownUtil.class.getSimpleName();
    /**
     * The most recently enqueued call; stop() cancels only this one, so starting a new request
     * replaces what stop() can reach.
     */
    private Call mDownloadCall;
    private String mDownloadUrl;                    //下载链接
    private File mPath;                             //下载路径
    private OkHttpDownListener mOkHttpDownListener; //下载监听
    /**
     * Bytes written so far. The plain modes restart it at 0, while the range modes keep it across
     * calls and use it as both the Range start and the file seek offset.
     */
    private long mAlreadyDownLength = 0;            //下载进度
    /**
     * In the plain modes each response's contentLength() overwrites it. In the range modes it is
     * read only while still 0, so the first response's length is kept for later resumed calls;
     * OkHttp reports -1 when the length is unknown, and a stored -1 is not re-read.
     */
    private long mTotalLength = 0;                  //总长度
    private JSONObject mDownloadFileJson;           //下载的Json数据

    /**
     * Mode read by resume() to choose which request to replay; destroy() sets it back to 0.
     */
    private int mSign = 0;
    //1表示Get下载，2表示Get断点下载，3表示Post下载，4表示Post断点下载，0表示无

    /**
     * 下载请求
     * 1、异步请求，回调在子线程中执行，写入文件的操作也在回调中完成
     *
     * @param downloadUrl 下载链接
     * @param path        下载路径
     * @param listener    下载监听
     */
    public void getDownRequest(final String downloadUrl, final File path, final OkHttpDownListener listener) {
        //Get 下载
        mSign = 1;//表示Get下载
        mDownloadUrl = downloadUrl;
        mPath = path;
        mOkHttpDownListener = listener;
        // Needed because the output file is truncated below, so progress must count from zero
        // rather than continue a previous total.
        mAlreadyDownLength = 0;//初始化下载进度，重新下载，进度需要重0开始
        Request request = new Request.Builder().url(mDownloadUrl).get().build();
        // Every request goes through the client held by the OkBaseHttpImpl singleton, so its
        // timeouts and interceptors apply here.
        mDownloadCall = OkBaseHttpImpl.getInstance().getOkHttpClient().newCall(request);
        // enqueue returns at once; OkHttp runs both callbacks on its own worker thread, so
        // listener calls arrive off the caller's thread.
        mDownloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The listener is read from the field at call time, so after destroy() nulls it
                // any late callback is silently dropped.
                if (mOkHttpDownListener != null) {
                    mOkHttpDownListener.onFailure(call, e);
                }
                KLog.e(TAG, "onFailure: 异常报错=" + ((e != null) ? e.toString() : "unknown"), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response != null) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // Passed to the listener as the total; it is -1 when the server sends no
                        // length, so callers cannot rely on already reaching total.
                        mTotalLength = responseBody.contentLength();
                        byte[] buf = new byte[1024 * 2];
                        int len = 0;
                        // A non-2xx response is closed and reported as an IOException carrying the
                        // status code, e.g. "HTTP 404", before the output file is opened, so an
                        // existing file stays untouched.
                        if (!response.isSuccessful()) {
                            response.close();
                            if (mOkHttpDownListener != null) {
                                mOkHttpDownListener.onFailure(call, new IOException("HTTP " + response.code()));
                            }
                            return;
                        }
                        try (InputStream is = responseBody.byteStream();
                             FileOutputStream fos = new FileOutputStream(mPath)) {
                            // Progress is reported after each read, not once at completion. With
                            // full 2 KB reads a 5000-byte body gives 2048, 4096, then 5000 on the
                            // last read of 904 bytes; reads may return fewer bytes, giving more
                            // calls.
                            while ((len = is.read(buf)) != -1) {
                                mAlreadyDownLength += len;
                                fos.write(buf, 0, len);
                                if (mOkHttpDownListener != null) {
                                    mOkHttpDownListener.onResponse(call, response, mTotalLength, mAlreadyDownLength);
                                }
                            }
                        } catch (Exception e) {
                            KLog.e(TAG, "Get下载异常", e);
                            if (mOkHttpDownListener != null) {
                                mOkHttpDownListener.onFailure(call, e);
                            }
                        } finally {
                            KLog.e(TAG, "流关闭");
                        }
                    }
                }
            }
        });
    }

    /**
     * 下载请求
     * 1、异步请求，回调在子线程中执行，写入文件的操作也在回调中完成
     *
     * @param downloadUrl 下载链接
     * @param path        下载路径
     * @param listener    下载监听
     */
    public void getRenewalDownRequest(final String downloadUrl, final File path, final OkHttpDownListener listener) {
        //Get 断点下载
        mSign = 2;//表示Get断点下载
        mDownloadUrl = downloadUrl;
        mPath = path;
        mOkHttpDownListener = listener;
        // Asks the server for the bytes from the saved offset to the end, e.g. "bytes=4096-" after
        // 4096 bytes were written. On a first call the offset is 0 and the whole body is
        // requested; the value is not reset, so it is whatever an earlier call on this object
        // left.
        Request request = new Request.Builder().url(mDownloadUrl)
                .header("RANGE", "bytes=" + mAlreadyDownLength + "-")//断点续传要用到的，执行下载的位置
                .build();
        mDownloadCall = OkBaseHttpImpl.getInstance().getOkHttpClient().newCall(request);
        mDownloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mOkHttpDownListener != null) {
                    mOkHttpDownListener.onFailure(call, e);
                }
                KLog.e(TAG, "onFailure: 异常报错=" + ((e != null) ? e.toString() : "unknown"), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // These are not in try-with-resources. The catch below closes both when
                        // sizing or seeking fails, and the finally block once the loop is reached.
                        InputStream is = responseBody.byteStream();//获取流
                        // "rw" mode opens without truncating, so bytes written by an earlier
                        // partial download are kept.
                        RandomAccessFile file = new RandomAccessFile(mPath, "rw");//模式 rw读写
                        //mTotalLength==0，表示第一次下载
                        //mTotalLength!=0,表示从断点开始下载
                        try {
                            // Only the first response sets the total, and the file is pre-sized to
                            // it so later writes at a seek offset land inside the final length.
                            if (mTotalLength == 0) {
                                mTotalLength = responseBody.contentLength();
                                if (mTotalLength > 0) {
                                    file.setLength(mTotalLength);//设置文件的长度
                                }
                            }
                            // Moves the write position to where the last call ended, so a resumed
                            // body lands after the bytes already on disk.
                            if (mAlreadyDownLength != 0) {
                                file.seek(mAlreadyDownLength);//从上一次记录的位置开始写入
                            }
                        } catch (IOException e) {
                            // Both resources are closed before rethrowing because the finally
                            // block further down is not reached on this path; the exception goes
                            // to OkHttp, not to the listener.
                            file.close();
                            is.close();
                            throw e;
                        }
                        byte[] buf = new byte[1024 * 2];
                        int len = 0;
                        try {
                            while ((len = is.read(buf)) != -1) {
                                file.write(buf, 0, len);//写入文件
                                // Adds each chunk to the saved offset, so the progress reported to
                                // the listener is the position in the whole file, not in this
                                // response.
                                mAlreadyDownLength = mAlreadyDownLength + len;//累计已下载的长度
                                if (mOkHttpDownListener != null) {
                                    mOkHttpDownListener.onResponse(call, response, mTotalLength, mAlreadyDownLength);
                                }
                            }
                        } catch (Exception e) {
                            KLog.e(TAG, "Get下载异常", e);
                            if (mOkHttpDownListener != null) {
                                mOkHttpDownListener.onFailure(call, e);
                            }
                        } finally {
                            // The file pointer equals the seek offset plus the bytes actually
                            // written, so it stays correct after a failure or cancel. For example,
                            // seeking to 4096 and writing one 2048-byte chunk before stop() leaves
                            // 6144, and the next resume() requests "bytes=6144-".
                            mAlreadyDownLength = file.getFilePointer();//记录下载的位置
                            file.close();
                            is.close();
                            KLog.e(TAG, "流关闭 下载的位置=" + mAlreadyDownLength);
                        }
                    }
                }
            }
        });
    }

    /**
     * 下载请求 POST
     * 1、异步请求，回调在子线程中执行，写入文件的操作也在回调中完成
     *
     * @param downloadUrl         下载链接
     * @param path                下载路径
     * @param downloadFileJson    下载的Json数据
     * @param okHttpDownListener 下载监听
     */
    public void postDownRequest(final String downloadUrl, final File path, final JSONObject downloadFileJson, final OkHttpDownListener okHttpDownListener) {
        //Post 下载
        mSign = 3;//表示Post下载
        // Unlike the GET methods, a POST also stores the JSON body so resume() can send it again.
        mDownloadUrl = downloadUrl;
        mPath = path;
        mDownloadFileJson = downloadFileJson;
        mOkHttpDownListener = okHttpDownListener;
        // Reset for the same reason as the GET download: the file is rewritten from its first
        // byte.
        mAlreadyDownLength = 0;//初始化下载进度，重新下载，进度需要重0开始
        // The JSON is sent as the request body via its string form; String.valueOf turns a null
        // JSONObject into the text "null".
        Request request = new Request.Builder().url(mDownloadUrl).post(FormBody.create(OkBaseHttpImpl.MEDIA_TYPE_JSON, String.valueOf(downloadFileJson))).build();
        mDownloadCall = OkBaseHttpImpl.getInstance().getOkHttpClient().newCall(request);
        mDownloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mOkHttpDownListener != null) {
                    mOkHttpDownListener.onFailure(call, e);
                }
                KLog.e(TAG, "onFailure: 异常报错=" + ((e != null) ? e.toString() : "unknown"), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response != null) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        mTotalLength = responseBody.contentLength();
                        byte[] buf = new byte[1024 * 2];
                        int len = 0;
                        // As in the GET download, FileOutputStream truncates the target and
                        // progress is reported after every chunk written.
                        try (InputStream is = responseBody.byteStream();
                             FileOutputStream fos = new FileOutputStream(mPath)) {
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                mAlreadyDownLength += len;
                                if (mOkHttpDownListener != null) {
                                    mOkHttpDownListener.onResponse(call, response, mTotalLength, mAlreadyDownLength);
                                }
                            }
                        } catch (Exception e) {
                            KLog.e(TAG, "Post下载异常", e);
                            if (mOkHttpDownListener != null) {
                                mOkHttpDownListener.onFailure(call, e);
                            }
                        } finally {
                            KLog.e(TAG, "流关闭");
                        }
                    }
                }
            }
        });
    }

    /**
     * 下载请求 POST
     * 1、异步请求，回调在子线程中执行，写入文件的操作也在回调中完成
     *
     * @param downloadUrl         下载链接
     * @param path                下载路径
     * @param downloadFileJson    下载的Json数据
     * @param okHttpDownListener 下载监听
     */
    public void postRenewalDownRequest(final String downloadUrl, final File path, final JSONObject downloadFileJson, final OkHttpDownListener okHttpDownListener) {
        //Post 断点下载
        mSign = 4;//表示Post断点下载
        mDownloadUrl = downloadUrl;
        mPath = path;
        mDownloadFileJson = downloadFileJson;
        mOkHttpDownListener = okHttpDownListener;
        // Sends the same Range header as the GET range mode, together with the JSON body, so the
        // server must honour Range on a POST to resume correctly.
        Request request = new Request.Builder()
                .url(mDownloadUrl)
                .header("RANGE", "bytes=" + mAlreadyDownLength + "-")//断点续传要用到的，执行下载的位置
                .post(FormBody.create(OkBaseHttpImpl.MEDIA_TYPE_JSON, String.valueOf(downloadFileJson)))
                .build();
        mDownloadCall = OkBaseHttpImpl.getInstance().getOkHttpClient().newCall(request);
        mDownloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mOkHttpDownListener != null) {
                    mOkHttpDownListener.onFailure(call, e);
                }
                KLog.e(TAG, "onFailure: 异常报错=" + ((e != null) ? e.toString() : "unknown"), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        InputStream is = responseBody.byteStream();//获取流
                        // Opened in "rw" without truncation so earlier bytes survive between
                        // resumed calls.
                        RandomAccessFile file = new RandomAccessFile(mPath, "rw");//模式 rw读写
                        //mTotalLength==0，表示第一次下载
                        //mTotalLength!=0,表示从断点开始下载
                        try {
                            // Same rule as the GET range mode: the length is taken only when no
                            // total is stored yet, and the file is pre-sized when that length is
                            // positive.
                            if (mTotalLength == 0) {
                                mTotalLength = responseBody.contentLength();
                                if (mTotalLength > 0) {
                                    file.setLength(mTotalLength);//设置文件的长度
                                }
                            }
                            if (mAlreadyDownLength != 0) {
                                file.seek(mAlreadyDownLength);//从上一次记录的位置开始写入
                            }
                        } catch (IOException e) {
                            // Closes both and rethrows to OkHttp, since the finally block that
                            // normally closes them is not reached on this path.
                            file.close();
                            is.close();
                            throw e;
                        }
                        byte[] buf = new byte[1024 * 2];
                        int len = 0;
                        try {
                            while ((len = is.read(buf)) != -1) {
                                file.write(buf, 0, len);//写入文件
                                mAlreadyDownLength = mAlreadyDownLength + len;//累计已下载的长度
                                if (mOkHttpDownListener != null) {
                                    mOkHttpDownListener.onResponse(call, response, mTotalLength, mAlreadyDownLength);
                                }
                            }
                        } catch (Exception e) {
                            KLog.e(TAG, "Post下载异常", e);
                            if (mOkHttpDownListener != null) {
                                mOkHttpDownListener.onFailure(call, e);
                            }
                        } finally {
                            // Saves the actual end position, start offset plus bytes written, as
                            // the offset for the next Range request.
                            mAlreadyDownLength = file.getFilePointer();//记录下载的位置
                            file.close();
                            is.close();
                            KLog.e(TAG, "流关闭 下载的位置=" + mAlreadyDownLength);
                        }
                    }
                }
            }
        });
    }

    /**
     * 启动下载
     */
    public void resume() {
        // Replays the last request from the stored fields. Modes 1 and 3 start again from byte 0,
        // while modes 2 and 4 continue from mAlreadyDownLength. A typical pause is stop() then
        // resume(), and the resumed call replaces mDownloadCall.
        switch (mSign) {
            case 1://表示Get下载
                getDownRequest(mDownloadUrl, mPath, mOkHttpDownListener);
                break;
            case 2://表示Get断点下载
                getRenewalDownRequest(mDownloadUrl, mPath, mOkHttpDownListener);
                break;
            case 3://表示Post下载
                postDownRequest(mDownloadUrl, mPath, mDownloadFileJson, mOkHttpDownListener);
                break;
            case 4://表示Post断点下载
                postRenewalDownRequest(mDownloadUrl, mPath, mDownloadFileJson, mOkHttpDownListener);
                break;
            // 0 means no request has been started since construction or destroy(), so there is
            // nothing to replay.
            case 0://表示无
                break;
            default:
                break;
        }
    }

    /**
     * 取消下载任务
     */
    public void stop() {
        // Cancelling makes OkHttp deliver onFailure, or makes the read in onResponse throw, so the
        // listener still learns the download ended; the range modes record the reached offset in
        // their finally block.
        if (mDownloadCall != null) {
            mDownloadCall.cancel();
        }
    }

    /**
     * 销毁工具类
     */
    public void destroy() {
        // Cancels before clearing, but a callback already running may still touch the fields;
        // nulling the listener keeps any later callback from calling out.
        stop();
        mDownloadCall = null;
        mSign = 0;
        mDownloadUrl = null;
        mPath = null;
        mOkHttpDownListener = null;
        // Zeroing both counters makes the next range request start at byte 0 and read the total
        // afresh.
        mAlreadyDownLength = 0;
        mTotalLength = 0;
    }

    /**
     * 下载回调
     */
    public interface OkHttpDownListener {

        /**
         * 返回失败
         *
         * @param call Call
         * @param e    Exception
         */
        void onFailure(Call call, Exception e);

        /**
         * 成功返回
         *
         * @param call                Call
         * @param response            Response
         * @param totalDownloadLength long
         * @param alreadyDownLength   long
         */
        void onResponse(Call call, Response response, long totalDownloadLength, long alreadyDownLength);

    }
}
