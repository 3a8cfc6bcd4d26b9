/**
 * Stand-in for the Baidu OCR SDK's recognition result (com.baidu.ocr.sdk.model.GeneralResult), a vendor jar the registry does not serve.
 */
package com.baidu.ocr.sdk.model;

public class GeneralResult {

    private final String jsonRes;

    public GeneralResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
