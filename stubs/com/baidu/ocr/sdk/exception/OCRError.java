/**
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.exception.OCRError), a vendor jar the registry does not serve: an OCR SDK failure with its error code.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super("[" + errorCode + "] " + message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
