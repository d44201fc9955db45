/*
 * Sends the app's HTTP requests through one shared OkHttp client whose TLS trust is limited to the
 * certificates in a bundled raw resource. Each request method first stores the caller's context in
 * a static field, then gets the lazily built client. It gathers device details into headers: app
 * version, model, manufacturer, push registration ID, IMEI when permitted, a stored source IP and
 * a UUID. It then enqueues the call without waiting. Results come back on the caller's EventBus: a
 * callback posts a CommonResponse or CommonError tagged with the caller's integer code, and an
 * exception thrown while building the request is posted as a CommonError with that code too.
 */
package com.pririnor.news.Controller;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import com.pririnor.news.Model.CommonError;
import com.pririnor.news.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AccessRequest {
    /**
     * Built once by getOkHttpClient and reused by later requests; each request method also
     * reassigns it from that method's return value.
     */
    private static OkHttpClient client;
    /**
     * Last context passed to a request method; openPublicKeyStream reads resources through it, so
     * it must be set before the client is first built.
     */
    private static Context context;
    /**
     * Set by createSslContext to the single X509 trust manager built from the bundled
     * certificates, and passed to the OkHttp builder with the matching socket factory.
     */
    private static X509TrustManager trustManager;
    public static TrustManager[] trustAllManagers = new TrustManager[] { new TrustAllManager() };

    /**
     * The caller owns the returned stream and must close it, as getOkHttpClient does in its
     * finally block.
     */
    private static InputStream openPublicKeyStream() {
        return context.getResources().openRawResource(R.raw.public_key);
    }

    /**
     * Returns an empty keystore of the platform default type; loading from a null stream only
     * initialises it, so an IOException is not expected and is rethrown as an AssertionError.
     */
    private static KeyStore createKeyStore(char[] password) throws KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());

        try {
            ks.load(null, password);
            return ks;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds an SSL context that trusts exactly the certificates parsed from the stream. The same
     * keystore initialises both the key manager factory and the trust manager factory. As a side
     * effect, the one resulting X509 trust manager is stored in trustManager. Throws
     * IllegalArgumentException when the stream holds no certificates and IllegalStateException
     * when the factory does not yield exactly one X509 trust manager.
     */
    private static SSLContext createSslContext(InputStream serverRootCa) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        Collection certificates = CertificateFactory.getInstance("X.509").generateCertificates(serverRootCa);
        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        } else {
            char[] password = "<KEYSTORE_PASSWORD>".toCharArray();
            KeyStore keyStore = createKeyStore(password);
            int index = 0;

            // Each certificate is stored under its position as alias, so a resource with two
            // certificates gives the entries "0" and "1".
            for (Iterator iterator = certificates.iterator(); iterator.hasNext(); ++index) {
                Certificate certificate = (Certificate) iterator.next();
                keyStore.setCertificateEntry(Integer.toString(index), certificate);
            }

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, password);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp's sslSocketFactory(factory, trustManager) needs the X509 trust manager that
            // backs the socket factory, so exactly one is required.
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, null);
                trustManager = (X509TrustManager) trustManagers[0];
                return sslContext;
            } else {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
        }
    }

    /**
     * Builds the client on the first call and returns the cached one afterwards. appContext is
     * used only for error reporting, while resources are read through the static context field. On
     * any failure the error is printed and reported, and the current field is returned, which is
     * null if the first build failed.
     */
    public static OkHttpClient getOkHttpClient(Context appContext) {
        try {
            if (client == null) {
                SSLSocketFactory socketFactory = null;

                InputStream keyStream = openPublicKeyStream();
                try {
                    // Security errors are wrapped in a RuntimeException so the outer catch reports
                    // them.
                    SSLContext sslContext = createSslContext(keyStream);
                    socketFactory = sslContext.getSocketFactory();
                } catch (GeneralSecurityException e) {
                    throw new RuntimeException(e);
                } finally {
                    // The stream is closed whether or not parsing succeeded; an error while
                    // closing is ignored.
                    try {
                        keyStream.close();
                    } catch (IOException ignored) {
                    }
                }

                // Read, write and connect each time out after three minutes; trustManager was set
                // by createSslContext just above, so it matches socketFactory.
                client = (new OkHttpClient()).newBuilder().sslSocketFactory(socketFactory, trustManager).readTimeout(3L, TimeUnit.MINUTES).writeTimeout(3L, TimeUnit.MINUTES).connectTimeout(3L, TimeUnit.MINUTES).build();
            }

            return client;
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionReporter.logException("AccessRequest getOkHttpClientInstance 异常:" + e.toString(), appContext);
            return client;
        }
    }


    /**
     * Uploads a bitmap as a multipart form and delivers the result through UploadCallback. The
     * file name is "_time_" plus the current time formatted as yyyyMMddHHmmssSSS (17 digits) plus
     * ".jpg", so uploads differ when they are made in different milliseconds.
     */
    public static void uploadImage(Context appContext, Bitmap bitmap, String token, String url, int code, EventBus bus) {
        try {
            context = appContext;
            client = getOkHttpClient(appContext);
            Date now = new Date();
            String imageName = "_time_" + (new SimpleDateFormat("yyyyMMddHHmmssSSS")).format(now) + ".jpg";
            PackageManager pm = appContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);
            String versionName = pi.versionName;
            String mobileModel = Build.MODEL;
            String mobileManufacturer = Build.MANUFACTURER;
            String deviceId = JPushInterface.getRegistrationID(appContext);
            String deviceIdIMEI = "";
            TelephonyManager telephonyManager = (TelephonyManager)(appContext.getSystemService(Context.TELEPHONY_SERVICE));
            // The IMEI is read only when READ_PHONE_STATE is granted; otherwise, or when the
            // platform returns null, the header carries an empty string.
            int hasPhoneState = ActivityCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE);
            if(hasPhoneState == PackageManager.PERMISSION_GRANTED) {
                deviceIdIMEI = telephonyManager.getDeviceId();
                if (deviceIdIMEI == null) deviceIdIMEI = "";
            }

            // The IP header comes from the "SourceIp" preference store.
            PrefStore ipStore = new PrefStore(appContext, "SourceIp");
            String ip = ipStore.getContent();
            // Two form parts: "token", and "file" with the bitmap bytes from BitmapUtils sent as
            // image/jpg.
            MultipartBody body = (new MultipartBody.Builder()).setType(MultipartBody.FORM).addFormDataPart("token", token).addFormDataPart("file", imageName, RequestBody.create(MediaType.parse("image/jpg"), BitmapUtils.toBytes(bitmap))).build();
            String uuid = CommonUtils.getUuid(appContext);
            Request request = new Request.Builder().addHeader("Accept", "*/*").addHeader("Token", token).addHeader("UUID", uuid).addHeader("IP", ip).addHeader("IMEI",deviceIdIMEI).addHeader("DeviceId",deviceId).addHeader("Version", versionName).addHeader("MobileModel",mobileModel).addHeader("MobileManufacturer",mobileManufacturer).url(url).post(body).build();
            // enqueue returns at once; UploadCallback posts the outcome to bus from OkHttp's
            // callback thread.
            client.newCall(request).enqueue(new UploadCallback(code, bus));
        } catch(Exception e) {
            e.printStackTrace();
            CommonError commonError = new CommonError();
            commonError.setCode(code);
            commonError.setE(e);
            bus.post(commonError);
        }
    }

    /**
     * Sends a GET with the same device headers as uploadImage and delivers the result through
     * GetCallback; unlike uploadImage, a setup failure is also passed to ExceptionReporter.
     */
    public static void doGet(Context appContext, String url, String token,int code, EventBus bus) {
        try {
            LogUtils.logDebug("AccessRequest getMethod url=" , url);
            context = appContext;
            client = getOkHttpClient(appContext);
            PackageInfo pi = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            String versionName = pi.versionName;
            String mobileModel = Build.MODEL;
            String mobileManufacturer = Build.MANUFACTURER;
            String deviceId = JPushInterface.getRegistrationID(appContext);
            String deviceIdIMEI = "";
            TelephonyManager telephonyManager = (TelephonyManager)(appContext.getSystemService(Context.TELEPHONY_SERVICE));
            int hasPhoneState = ActivityCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE);
            if(hasPhoneState == PackageManager.PERMISSION_GRANTED) {
                deviceIdIMEI = telephonyManager.getDeviceId();
                if (deviceIdIMEI == null) deviceIdIMEI = "";
            }
            PrefStore ipStore = new PrefStore(appContext, "SourceIp");
            String ip = ipStore.getContent();
            String uuid = CommonUtils.getUuid(appContext);
            Request request = new Request.Builder().addHeader("Accept", "*/*").addHeader("UUID", uuid).addHeader("IP", ip).addHeader("Token", token).addHeader("IMEI", deviceIdIMEI).addHeader("DeviceId", deviceId).addHeader("MobileModel", mobileModel).addHeader("MobileManufacturer", mobileManufacturer).url(url).get().addHeader("Version", versionName).build();
            client.newCall(request).enqueue(new GetCallback(code, bus));
        } catch (Exception e) {
            e.printStackTrace();
            CommonError commonError = new CommonError();
            commonError.setCode(code);
            commonError.setE(e);
            bus.post(commonError);
            ExceptionReporter.logException("AccessRequest doGet2 异常:" + e.toString(), context);
        }
    }

    /**
     * Sends params as multipart form fields in a POST with the same device headers and delivers
     * the result through PostCallback; a setup failure is posted to bus and passed to
     * ExceptionReporter.
     */
    public static void doPost(Context appContext, String url, Map<String, String> params, String token,
                              int code, EventBus bus) {
        try {
            context = appContext;
            client = getOkHttpClient(appContext);
            PackageInfo pi = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            String versionName = pi.versionName;
            String deviceIdIMEI = "";
            TelephonyManager telephonyManager = (TelephonyManager)(appContext.getSystemService(Context.TELEPHONY_SERVICE));
            int hasPhoneState = ActivityCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE);
            if(hasPhoneState == PackageManager.PERMISSION_GRANTED) {
                deviceIdIMEI = telephonyManager.getDeviceId();
                if (deviceIdIMEI == null) deviceIdIMEI = "";
            }
            // The debug line includes every parameter value along with the URL and version.
            LogUtils.logDebug("AccessRequest getPost url=" , url + ",jsonContent=" + String.valueOf(params) + ",versionName=" + versionName);

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // A null map sends an empty form; keys and values go through String.valueOf, so a null
            // value is sent as the text "null".
            if(params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            PrefStore ipStore = new PrefStore(appContext, "SourceIp");
            String ip = ipStore.getContent();
            MultipartBody body = builder.build();
            String mobileModel = Build.MODEL;
            String mobileManufacturer = Build.MANUFACTURER;
            String deviceId = JPushInterface.getRegistrationID(appContext);
            String uuid = CommonUtils.getUuid(appContext);
            Request request = new Request.Builder().addHeader("Accept", "*/*").addHeader("UUID", uuid).addHeader("IP", ip).addHeader("Token", token).addHeader("IMEI",deviceIdIMEI).addHeader("DeviceId",deviceId).addHeader("MobileModel",mobileModel).addHeader("MobileManufacturer",mobileManufacturer).url(url).addHeader("Version", versionName).post(body).build();
            client.newCall(request).enqueue(new PostCallback(code, bus));
        } catch(Exception e) {
            e.printStackTrace();
            CommonError commonError = new CommonError();
            commonError.setCode(code);
            commonError.setE(e);
            bus.post(commonError);
            ExceptionReporter.logException("AccessRequest doPost 异常:" + e.toString(), context);
        }
    }

}
