/**
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.OCR), a vendor jar the registry does not serve: the licence token server cannot be reached here, so initAccessToken and recognizeGeneralBasic always answer onError and never give a token or a result.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {

    /** Error code for a token request the licence server refused. */
    private static final int ACCESS_TOKEN_REFUSED = 110;

    private static OCR instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Asks the licence server for a token: refused. */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        if (listener == null) {
            return;
        }
        handler.post(() -> listener.onError(new OCRError(ACCESS_TOKEN_REFUSED, "access token refused: the OCR licence server is not available")));
    }

    /** Recognition runs on the cloud service behind the same licence: refused as well. */
    public void recognizeGeneralBasic(GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        handler.post(() -> listener.onError(new OCRError(ACCESS_TOKEN_REFUSED, "recognition refused: the OCR licence server is not available")));
    }
}
