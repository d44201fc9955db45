/*
 * Pairs an int code with a value of the caller's chosen type T, both set and read through plain
 * accessors; code starts at 0 until set.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class CommonError<T> implements Serializable {

    private int code;
    private T e;

    public int getCode() {
        return code;
    }

    public T getE() {
        return e;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setE(T e) {
        this.e = e;
    }
}
