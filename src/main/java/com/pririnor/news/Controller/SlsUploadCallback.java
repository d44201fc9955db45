package com.pririnor.news.Controller;

import com.aliyun.sls.android.sdk.LogException;

final class SlsUploadCallback implements com.aliyun.sls.android.sdk.core.b.a_2<com.aliyun.sls.android.sdk.b.a_2, com.aliyun.sls.android.sdk.c.a_2> {

    SlsUploadCallback() {
    }

    @Override
    public void a(com.aliyun.sls.android.sdk.b.a_2 request, com.aliyun.sls.android.sdk.c.a_2 result) {
    }

    @Override
    public void a(com.aliyun.sls.android.sdk.b.a_2 request, LogException exception) {
    }
}
