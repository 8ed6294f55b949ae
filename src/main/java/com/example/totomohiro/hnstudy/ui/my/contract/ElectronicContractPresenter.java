/*
 * Relays the contract screen's requests to the interactor and the interactor's results back to the
 * view. Each request method passes this presenter as the listener, and each of the four callbacks
 * is forwarded unchanged. Both references are final and set only in the constructor.
 */
package com.example.totomohiro.hnstudy.ui.my.contract;

import java.io.File;

public class ElectronicContractPresenter implements ElectronicContractInteractor.OnElectronicContractListener {
    private final ElectronicContractInteractor electronicContractInteractor;
    private final ElectronicContractView electronicContractView;

    public ElectronicContractPresenter(ElectronicContractInteractor electronicContractInteractor, ElectronicContractView electronicContractView) {
        this.electronicContractInteractor = electronicContractInteractor;
        this.electronicContractView = electronicContractView;
    }

    public void downloadContract(String pdf) {
        electronicContractInteractor.downloadContract(pdf, this);
    }

    /**
     * A successful upload already triggers contractSign inside the interactor, so a caller doesn't
     * call contractSign afterwards.
     */
    public void uploadSignPicture(File file) {
        electronicContractInteractor.uploadSignPicture(file, this);
    }

    public void contractSign(String url) {
        electronicContractInteractor.contractSign(url, this);
    }

    @Override
    public void onDownloadError(String errorMsg) {
        electronicContractView.onDownloadError(errorMsg);
    }

    @Override
    public void onDownloadSuccess(String file, int progress) {
        // In-progress calls pass a null file and a progress below 100; the view decides when to
        // open the file.
        electronicContractView.onDownloadSuccess(file, progress);
    }

    @Override
    public void onUploadError(String errorMsg) {
        electronicContractView.onUploadError(errorMsg);
    }

    @Override
    public void oUploadSuccess(String fileUrl) {
        electronicContractView.oUploadSuccess(fileUrl);
    }
}
