package com.example.totomohiro.hnstudy.net.callback;

/**
 * Result of one request, delivered on the main thread. The type argument is the bean the
 * response body is parsed into.
 */
public abstract class NetWorkCallBack<T> {

    /** The body parsed into T. */
    public abstract void onSuccess(T bean);

    /** An HTTP error, or a business code the request does not hand on. */
    public abstract void onError(int code, String msg);

    /** The request did not get an answer (no connection, unreadable body). */
    public abstract void onFail(String msg);
}
