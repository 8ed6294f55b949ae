/*
 * Callbacks SearchActivity implements so the presenter can deliver search results, hot words and
 * their error messages.
 */
package com.example.totomohiro.hnstudy.ui.search;

import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.search.SearchWordBean;

public interface SearchView {
    void onSearchSuccess(HomeListBean homeListBean);

    void onSearchError(String msg);

    void onSearchWordSuccess(SearchWordBean searchWordBean);

    void onSearchWordError(String msg);
}
