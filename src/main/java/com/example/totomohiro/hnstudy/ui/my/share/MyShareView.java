package com.example.totomohiro.hnstudy.ui.my.share;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.ShareListBean;

/**
 * Screen side of "my shares". Mirrors MyShareInteractor's listener: the first page and the next
 * pages succeed through their own methods and share onShareListError.
 */
public interface MyShareView {
    void onShareListSuccess(ShareListBean shareListBean);

    void onShareListError(String message);

    void onShareListAddSuccess(ShareListBean shareListBean);

    void onDeleteSuccess(PublicBean publicBean);

    void onDeleteError(String message);
}
