/*
 * Stand-in for the Aliyun log service (SLS) Android client's ClientConfiguration: the timeouts,
 * the number of requests posted at once and the retries that LOGClient uses. Holds values only.
 */
package com.aliyun.sls.android.sdk;

public class ClientConfiguration {
    private int maxConcurrentRequest = 5;
    private int socketTimeout = 60 * 1000;
    private int connectionTimeout = 60 * 1000;
    private int maxErrorRetry = 2;

    public int getMaxConcurrentRequest() {
        return maxConcurrentRequest;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getMaxErrorRetry() {
        return maxErrorRetry;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
