/*
 * Connects the certificate screen to its interactor. getCertList passes this presenter to the
 * interactor as the listener, and both outcomes are forwarded unchanged to the view. The presenter
 * keeps no state beyond the two references from the constructor.
 */
package com.example.totomohiro.hnstudy.ui.my.certificate;

import com.example.totomohiro.hnstudy.entity.study.CertListBean;

public class MyCertificateListPersenter implements MyCertificateListInteractor.OnMyCertListListener {

    private MyCertificateListInteractor myCertificateListInteractor;
    private MyCertificateListView myCertificateListView;

    public MyCertificateListPersenter(MyCertificateListInteractor myCertificateListInteractor, MyCertificateListView myCertificateListView) {
        this.myCertificateListInteractor = myCertificateListInteractor;
        this.myCertificateListView = myCertificateListView;
    }

    public void getCertList(){
        // This presenter is passed as the listener, so the interactor's callbacks arrive at the
        // two methods below.
        myCertificateListInteractor.getCertList(this);
    }

    @Override
    public void onCertListSuccess(CertListBean certListBean) {
        myCertificateListView.onCertListSuccess(certListBean);
    }

    @Override
    public void onCertListError(String errorMsg) {
        myCertificateListView.onCertListError(errorMsg);
    }
}
