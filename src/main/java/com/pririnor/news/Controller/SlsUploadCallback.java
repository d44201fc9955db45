package com.pririnor.news.Controller;

import com.aliyun.sls.android.sdk.LogException;

final class SlsUploadCallback implements com.aliyun.sls.android.sdk.core.callback.CompletedCallback<com.aliyun.sls.android.sdk.request.PostLogRequest, com.aliyun.sls.android.sdk.result.PostLogResult> {

    SlsUploadCallback() {
    }

    @Override
    public void onSuccess(com.aliyun.sls.android.sdk.request.PostLogRequest request, com.aliyun.sls.android.sdk.result.PostLogResult result) {
    }

    @Override
    public void onFailure(com.aliyun.sls.android.sdk.request.PostLogRequest request, LogException exception) {
    }
}
