/*
 * Runnable that sends a GET for the given URL: it reads the saved LoginInfo JSON for a token, then
 * calls AccessRequest.doGet with the URL, that token and the fragment's eventBus. Any exception is
 * printed and reported through ExceptionReporter instead of escaping run.
 */
package com.pririnor.news.Fragment;

import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Login;

class NewsListFragmentDataLoader implements Runnable {
    final String url;

    final NewsListFragment fragment;

    NewsListFragmentDataLoader(NewsListFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            PrefStore prefStore = new PrefStore(this.fragment.getActivity(), "LoginInfo");
            String strLogin = prefStore.getContent();
            // Stays empty when no login is stored, so the request is still sent, carrying an empty
            // token.
            String token = "";
            if (!CommonUtils.isEmpty(strLogin)) {
                Gson gson = new Gson();
                Login login = gson.fromJson(strLogin, Login.class);
                token = login.getToken();
            }

            AccessRequest.doGet(this.fragment.getActivity(), this.url, token, 0, this.fragment.eventBus);
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionReporter.logException("NewsListFragment getData 异常:" + e.toString(), this.fragment.getActivity());
        }

    }
}
