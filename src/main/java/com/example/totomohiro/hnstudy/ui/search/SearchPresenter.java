/*
 * Sits between SearchActivity and SearchInteractor: it starts each request with itself as the
 * listener and hands every result or error message unchanged to the SearchView given at
 * construction.
 */
package com.example.totomohiro.hnstudy.ui.search;

import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.search.SearchWordBean;

public class SearchPresenter implements SearchInteractor.OnSearchListener {
    private SearchInteractor searchInteractor;
    private SearchView searchView;

    public SearchPresenter(SearchInteractor searchInteractor, SearchView searchView) {
        this.searchInteractor = searchInteractor;
        this.searchView = searchView;
    }

    /**
     * Results come back later through onSearchSuccess or onSearchError, not as a return value.
     */
    public void search(String str) {
        searchInteractor.search(str, this);
    }

    //获取热词
    public void getSearchWord() {
        searchInteractor.getSearchWord(this);
    }

    @Override
    public void onSearchSuccess(HomeListBean homeListBean) {
        searchView.onSearchSuccess(homeListBean);
    }

    @Override
    public void onSearchError(String msg) {
        searchView.onSearchError(msg);
    }

    @Override
    public void onSearchWordSuccess(SearchWordBean searchWordBean) {
        searchView.onSearchWordSuccess(searchWordBean);
    }

    @Override
    public void onSearchWordError(String msg) {
        searchView.onSearchWordError(msg);
    }
}
