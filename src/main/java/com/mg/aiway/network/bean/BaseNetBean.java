/*
 * Generic reply wrapper; T is the type the data field is parsed into.
 */
package com.mg.aiway.network.bean;

/**
 * 任务接口回包 {code, message, data}。
 */
public class BaseNetBean<T> {
    public int code;
    public String message;
    public T data;

    public T getData() {
        return data;
    }
}
