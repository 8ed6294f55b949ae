package com.example.totomohiro.hnstudy.entity;

/**
 * Reply of the CRM's ad-exposure save (crm/dynamicSave). Nothing reads it: FindPersenter only
 * logs it through GsonUtil.toJsonString, which writes these fields.
 */
public class AdExposureResponse {

    private int code;
    private String message;
}
