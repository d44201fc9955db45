package com.pririnor.news.Service;

import android.app.Service;

/**
 * Runs in its own process (":remote") and keeps LocalService alive, as LocalService keeps it.
 */
public class RemoteService extends LocalService {

    @Override
    Class<? extends Service> partner() {
        return LocalService.class;
    }
}
