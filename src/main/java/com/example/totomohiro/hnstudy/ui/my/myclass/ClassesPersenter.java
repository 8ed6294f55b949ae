package com.example.totomohiro.hnstudy.ui.my.myclass;

import com.example.totomohiro.hnstudy.entity.MyClassBean;

/**
 * Asks ClassesInteractor for the class list with itself as listener, and relays each result
 * unchanged to ClassesView.
 */
public class ClassesPersenter implements ClassesInteractor.OnClassesInteractorLisenter {
    private ClassesView classesView;
    private ClassesInteractor classesInteractor;

    public ClassesPersenter(ClassesView classesView, ClassesInteractor classesInteractor) {
        this.classesView = classesView;
        this.classesInteractor = classesInteractor;
    }

    /**
     * 获取班级列表. Named like MajorPersenter's method, as MyClassActivity calls it.
     */
    public void getMajorData() {
        classesInteractor.getListData(this);
    }

    @Override
    public void success(MyClassBean myClassBean) {
        classesView.success(myClassBean);
    }

    @Override
    public void error(int code, String msg) {
        classesView.error(code, msg);
    }
}
