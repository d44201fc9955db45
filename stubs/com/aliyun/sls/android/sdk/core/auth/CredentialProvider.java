/*
 * Stand-in for the Aliyun log service (SLS) Android client's CredentialProvider: the base of the
 * credential providers that LOGClient signs its requests with.
 */
package com.aliyun.sls.android.sdk.core.auth;

public abstract class CredentialProvider {
}
