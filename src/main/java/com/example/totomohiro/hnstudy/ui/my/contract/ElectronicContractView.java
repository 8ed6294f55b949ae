/*
 * Callbacks for the contract screen: download progress or result, and the outcome of the signature
 * upload and sign.
 */
package com.example.totomohiro.hnstudy.ui.my.contract;

public interface ElectronicContractView {

    void onDownloadError(String errorMsg);

    void onDownloadSuccess(String file, int progress);

    void onUploadError(String errorMsg);

    void oUploadSuccess(String fileUrl);

}
