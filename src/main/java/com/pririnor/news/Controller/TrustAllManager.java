package com.pririnor.news.Controller;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
		// Do nothing
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) {
		// Do nothing
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}
}
