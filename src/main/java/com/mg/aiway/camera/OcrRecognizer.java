/*
 * Runs Baidu OCR general basic text recognition on one image file and delivers a single JSON
 * string to the caller. recognize fills GeneralBasicParams with the file and enables direction
 * detection. Both SDK outcomes lead to the same onResult callback: success passes the SDK's raw
 * JSON, and an OCRError is rewritten into a small JSON object.
 */
package com.mg.aiway.camera;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Baidu OCR general text recognition of one image file. The callback gets the service's JSON
 * reply ("words_result" array); on an error it gets {"error_code", "error_msg"} instead.
 */
public class OcrRecognizer {

    public interface ResultCallback {
        void onResult(String result);
    }

    public static void recognize(Context context, String filePath, final ResultCallback callback) {
        GeneralBasicParams params = new GeneralBasicParams();
        // Direction detection asks the service to determine the text orientation, so rotated
        // photos can still be read.
        params.setDetectDirection(true);
        params.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeGeneralBasic(params, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                callback.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                JSONObject object = new JSONObject();
                try {
                    object.put("error_code", error.getErrorCode());
                    object.put("error_msg", error.getMessage());
                } catch (JSONException e) {
                    // If a put fails, the partly filled object is still sent, so the error path
                    // still answers the callback.
                    e.printStackTrace();
                }
                // Callers tell an error from a result only by looking for "error_code" in the
                // string.
                callback.onResult(object.toString());
            }
        });
    }
}
