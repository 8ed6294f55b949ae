package com.example.totomohiro.hnstudy.ui.my.major;

import com.example.totomohiro.hnstudy.entity.MyMajorBean;

/**
 * Screen side of the major list. Mirrors MajorInteractor's listener: success carries the list,
 * error the server's code and message (2001 means no class yet).
 */
public interface MajorView {
    void success(MyMajorBean myMajorBean);

    void error(int code, String msg);
}
