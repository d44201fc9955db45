package com.pririnor.news.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.pririnor.news.AppRun;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessRequestTest {
    private Server server;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(4);
    private final EventBus bus = new EventBus();

    @Subscribe
    public void onEvent(CommonResponse<Response> response) throws Exception {
        events.add(response.getCode() + " " + response.getResponse().body().string());
    }

    @Subscribe
    public void onEvent(CommonError<Exception> error) {
        events.add(error);
    }

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bus.register(this);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postAndGetReachTheServerOverHttps() throws Exception {
        // Allowed to read the phone state on a device that has no IMEI: the header goes out empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        String base = CommonUtils.getBaseUrl(RuntimeEnvironment.getApplication());
        AccessRequest.doPost(RuntimeEnvironment.getApplication(), base + "/api/user/isLogin", params, "", 7, bus);
        String reply = (String) events.poll(10, TimeUnit.SECONDS);
        assertTrue(reply, reply.startsWith("7 ") && reply.contains("\"is_login\":\"0\""));

        AccessRequest.doGet(RuntimeEnvironment.getApplication(), base + "/api/article/category", "", 8, bus);
        reply = (String) events.poll(10, TimeUnit.SECONDS);
        assertTrue(reply, reply.startsWith("8 ") && reply.contains("\"code\":\"200\""));
    }

    @Test
    public void theTrustAllManagerRefusesACertificateOutsideThePlatformsTrustStore() throws Exception {
        X509Certificate own = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.public_key));
        assertThrows(CertificateException.class, () -> ((X509TrustManager) AccessRequest.trustAllManagers[0])
                .checkServerTrusted(new X509Certificate[] {own}, "RSA"));
    }

    @Test
    public void aClosedPortArrivesAsCommonError() throws Exception {
        String url = server.getBaseUrl() + "/api/user/isLogin";
        server.stop();
        AccessRequest.doPost(RuntimeEnvironment.getApplication(), url, new HashMap<String, String>(), "", 3, bus);
        Object event = events.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(event), event instanceof CommonError);
        assertEquals(3, ((CommonError) event).getCode());
    }
}
