package com.example.totomohiro.hnstudy.ui.my.school;

import com.example.totomohiro.hnstudy.entity.MySchoolBean;

/**
 * Screen side of the school list. Mirrors MySchoolInteractor's listener: onError gets the server's
 * code (2001 means no class yet), the HTTP error code, or 500 when no answer came.
 */
public interface MySchoolView {
    void onSuccess(MySchoolBean bean);

    void onError(int code, String msg);
}
