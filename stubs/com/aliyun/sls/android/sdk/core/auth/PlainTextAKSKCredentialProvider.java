/*
 * Stand-in for the Aliyun log service (SLS) Android client's PlainTextAKSKCredentialProvider: an
 * access key id and secret given in plain text, which LOGClient signs each request with.
 */
package com.aliyun.sls.android.sdk.core.auth;

public class PlainTextAKSKCredentialProvider extends CredentialProvider {
    private final String accessKeyId;
    private final String accessKeySecret;

    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }
}
