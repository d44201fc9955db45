/*
 * Stand-in for the Aliyun log service (SLS) Android client's CompletedCallback: told on a worker
 * thread whether LOGClient's asynchronous request succeeded or failed.
 */
package com.aliyun.sls.android.sdk.core.callback;

import com.aliyun.sls.android.sdk.LogException;

public interface CompletedCallback<T1, T2> {
    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, LogException exception);
}
