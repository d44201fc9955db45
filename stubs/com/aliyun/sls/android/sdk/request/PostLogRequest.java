/*
 * Stand-in for the Aliyun log service (SLS) Android client's PostLogRequest: which project and log
 * store a log group goes to.
 */
package com.aliyun.sls.android.sdk.request;

import com.aliyun.sls.android.sdk.model.LogGroup;

public class PostLogRequest {
    public String mProject;
    public String mLogStoreName;
    public LogGroup mLogGroup;

    public PostLogRequest(String project, String logStoreName, LogGroup logGroup) {
        mProject = project;
        mLogStoreName = logStoreName;
        mLogGroup = logGroup;
    }
}
