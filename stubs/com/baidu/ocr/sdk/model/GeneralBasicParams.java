/**
 * Stand-in for the Baidu OCR SDK's request of a general text recognition (com.baidu.ocr.sdk.model.GeneralBasicParams), a vendor jar the registry does not serve.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {

    private boolean detectDirection;
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
