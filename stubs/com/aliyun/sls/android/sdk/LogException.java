/*
 * Stand-in for the Aliyun log service (SLS) Android client's LogException: the error that
 * LOGClient reports when a log group can't be posted. Holds an error code, a message and the
 * server's request id (empty when the request never got an answer).
 */
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {
    private final String errorCode;
    private final String requestId;

    public LogException(String errorCode, String message, String requestId) {
        this(errorCode, message, null, requestId);
    }

    public LogException(String errorCode, String message, Throwable cause, String requestId) {
        super(message, cause);
        this.errorCode = errorCode;
        this.requestId = requestId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }
}
