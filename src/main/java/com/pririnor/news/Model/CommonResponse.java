package com.pririnor.news.Model;

/**
 * What the okhttp callbacks post on the EventBus when an answer arrives: the request code the
 * caller tagged the request with, and the raw response that the subscriber reads.
 */
public class CommonResponse<T> {

    private int code;
    private T response;

    public int getCode() {
        return code;
    }

    public T getResponse() {
        return response;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
