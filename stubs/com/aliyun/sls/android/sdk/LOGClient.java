/*
 * Stand-in for the Aliyun log service (SLS) Android client's LOGClient. asyncPostLog posts a log
 * group as JSON (LogGroup.LogToJsonString) with HttpURLConnection on a worker thread to
 *   <endpoint>/logstores/<log store>/shards/lb
 * where <endpoint> is what the app gives (http:// is put in front when it names no scheme). The
 * project goes in the "x-log-project" header (the real client puts it in the host name, which no
 * test server can answer to); the request is signed as "Authorization: LOG <key id>:<signature>",
 * the signature being base64(HMAC-SHA1(secret, "POST\n" + Content-MD5 + "\napplication/json\n"
 * + Date + "\n" + path)). A 2xx answer calls onSuccess, anything else onFailure after the
 * configured retries. It does not compress, batch or cache logs.
 */
package com.aliyun.sls.android.sdk;

import android.util.Base64;

import com.aliyun.sls.android.sdk.core.auth.CredentialProvider;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class LOGClient {
    private final String endpoint;
    private final CredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    public LOGClient(String endpoint, CredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.startsWith("http://") || endpoint.startsWith("https://") ? endpoint : "http://" + endpoint;
        this.credentialProvider = credentialProvider;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.getMaxConcurrentRequest()));
    }

    public void asyncPostLog(final PostLogRequest request, final CompletedCallback<PostLogRequest, PostLogResult> completedCallback) throws LogException {
        if (request.mLogGroup == null) {
            throw new LogException("InvalidLogGroup", "the log group is null", "");
        }
        final String body = request.mLogGroup.LogToJsonString();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LogException last = null;
                for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
                    try {
                        PostLogResult result = post(request, body);
                        if (completedCallback != null) {
                            completedCallback.onSuccess(request, result);
                        }
                        return;
                    } catch (LogException e) {
                        last = e;
                        SLSLog.logDebug("post failed: " + e.getErrorCode() + " " + e.getMessage());
                    }
                }
                if (completedCallback != null) {
                    completedCallback.onFailure(request, last);
                }
            }
        });
    }

    private PostLogResult post(PostLogRequest request, String body) throws LogException {
        String path = "/logstores/" + request.mLogStoreName + "/shards/lb";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = null;
        try {
            String md5 = hex(MessageDigest.getInstance("MD5").digest(bytes));
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = format.format(new Date());

            connection = (HttpURLConnection) new URL(endpoint + path).openConnection();
            connection.setConnectTimeout(conf.getConnectionTimeout());
            connection.setReadTimeout(conf.getSocketTimeout());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Content-MD5", md5);
            connection.setRequestProperty("Date", date);
            connection.setRequestProperty("x-log-apiversion", "0.6.0");
            connection.setRequestProperty("x-log-bodyrawsize", String.valueOf(bytes.length));
            connection.setRequestProperty("x-log-project", request.mProject);
            if (credentialProvider instanceof PlainTextAKSKCredentialProvider) {
                PlainTextAKSKCredentialProvider ak = (PlainTextAKSKCredentialProvider) credentialProvider;
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(ak.getAccessKeySecret().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                String toSign = "POST\n" + md5 + "\napplication/json\n" + date + "\n" + path;
                String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
                connection.setRequestProperty("Authorization", "LOG " + ak.getAccessKeyId() + ":" + signature);
            }
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();

            int code = connection.getResponseCode();
            String requestId = connection.getHeaderField("x-log-requestid");
            if (code / 100 != 2) {
                throw new LogException(String.valueOf(code), "the server answered " + code, requestId == null ? "" : requestId);
            }
            PostLogResult result = new PostLogResult();
            result.setStatusCode(code);
            result.setRequestId(requestId);
            return result;
        } catch (IOException e) {
            throw new LogException("LogClientError", e.toString(), e, "");
        } catch (java.security.GeneralSecurityException e) {
            throw new LogException("LogClientError", e.toString(), e, "");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
