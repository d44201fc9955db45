package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The envelope of every server answer: a status (code "200" on success, "401" when the token is
 * no longer valid, another code with its message otherwise) and the payload. Codes are strings.
 */
public class CommonResultData<T> implements Serializable {

    private Status status;
    private T data;
    /** Banner ads that some answers (the gold draw list) carry beside the payload. */
    private ArrayList<Banner> ads;
    /** The app's params config that the version check answer carries beside the payload. */
    private Config config;

    public T getData() {
        return data;
    }

    public ArrayList<Banner> getAds() {
        return ads;
    }

    public Config getConfig() {
        return config;
    }

    public Status getStatus() {
        return status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public static class Status implements Serializable {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
