/*
 * Stand-in for the Aliyun log service (SLS) Android client's PostLogResult: the HTTP status and the
 * request id of a posted log group.
 */
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
    private int statusCode;
    private String requestId;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
