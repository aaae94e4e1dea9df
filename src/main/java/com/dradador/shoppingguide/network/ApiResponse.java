package com.dradador.shoppingguide.network;

/**
 * Every answer of the API: status 0 is success, anything else comes with an error message.
 */
public class ApiResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
