package com.example.totomohiro.hnstudy.net;

import com.example.totomohiro.hnstudy.base.IBaseHttp;

/**
 * Hands out the HTTP implementation the app uses.
 */
public class HttpFactory {

    public static IBaseHttp createOK() {
        return OkBaseHttpImpl.getInstance();
    }
}
