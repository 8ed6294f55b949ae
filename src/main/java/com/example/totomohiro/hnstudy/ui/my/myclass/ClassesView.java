package com.example.totomohiro.hnstudy.ui.my.myclass;

import com.example.totomohiro.hnstudy.entity.MyClassBean;

/**
 * Screen side of the class list. Mirrors ClassesInteractor's listener: success carries the list,
 * error the server's code and message (2001 means no class yet).
 */
public interface ClassesView {
    void success(MyClassBean myClassBean);

    void error(int code, String msg);
}
