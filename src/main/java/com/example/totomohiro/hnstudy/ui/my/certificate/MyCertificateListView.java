/*
 * Callbacks the certificate screen receives: the fetched list or an error message.
 */
package com.example.totomohiro.hnstudy.ui.my.certificate;

import com.example.totomohiro.hnstudy.entity.study.CertListBean;

public interface MyCertificateListView {
    void onCertListSuccess(CertListBean certListBean);
    void onCertListError(String errorMsg);
}
