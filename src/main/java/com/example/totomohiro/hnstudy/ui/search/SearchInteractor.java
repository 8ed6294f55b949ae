/*
 * Performs the two network calls behind the search screen and maps each outcome onto an
 * OnSearchListener. A response counts as success only when its code is 1000; any other code, an
 * error status or a failed call reaches the error callback with a message string. Results are
 * reported only through the listener, not returned.
 */
package com.example.totomohiro.hnstudy.ui.search;

import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.search.SearchWordBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchInteractor {
    /**
     * Posts {"courseName": str} as a JSON body; the matching courses come back as a HomeListBean.
     */
    void search(String str, final OnSearchListener onSearchListener) {
        JSONObject js=new JSONObject();
        try {
            js.put("courseName",str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postJson2000("https://service.example/haip-biz/mycourse/list", js, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean homeListBean) {
                // An answer that arrives with any other code is treated as an error, and the
                // server's message is passed on.
                if (homeListBean.getCode() == 1000) {
                    onSearchListener.onSearchSuccess(homeListBean);
                } else {
                    onSearchListener.onSearchError(homeListBean.getMessage());
                }
            }

            @Override
            public void onError(int status, String error) {
                onSearchListener.onSearchError(error);
            }

            @Override
            public void onFail(String call) {
                onSearchListener.onSearchError(call);
            }
        });
    }

    /**
     * Fetches the hot-word list with no parameters and reports through the word callbacks, which
     * are kept apart from the search callbacks so each result can be handled separately.
     */
    public void getSearchWord(final OnSearchListener onSearchListener) {
        HttpFactory.createOK().getToken("https://service.example/haip-biz/searchWord/wordList", null, new NetWorkCallBack<SearchWordBean>() {
            @Override
            public void onSuccess(SearchWordBean searchWordBean) {
                if (searchWordBean.getCode() == 1000) {
                    onSearchListener.onSearchWordSuccess(searchWordBean);
                } else {
                    onSearchListener.onSearchWordError(searchWordBean.getMessage());
                }
            }

            @Override
            public void onError(int status, String error) {
                onSearchListener.onSearchWordError(error);
            }

            @Override
            public void onFail(String call) {
                onSearchListener.onSearchWordError(call);
            }
        });
    }

    /**
     * Two callbacks per request, one for success and one for error; SearchPresenter implements it.
     */
    interface OnSearchListener {
        void onSearchSuccess(HomeListBean homeListBean);

        void onSearchError(String msg);

        void onSearchWordSuccess(SearchWordBean searchWordBean);

        void onSearchWordError(String msg);
    }
}
