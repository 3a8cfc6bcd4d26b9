/**
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.AccessToken), a vendor jar the registry does not serve: the OCR licence token (never issued here).
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
