/**
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.OnResultListener), a vendor jar the registry does not serve: result of an OCR SDK request.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
