// Stand-in for the OCR SDK's risk-gateway answer: code, message and the typed data.
package com.didichuxing.security.ocr.doorgod.model;

public class DoorGodResponse<T> {
    public int code;
    public String message;
    public T data;
}
