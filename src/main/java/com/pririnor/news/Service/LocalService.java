package com.pririnor.news.Service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.ServiceAidlInterface;

/**
 * Runs in the app's process and binds RemoteService, which binds it back: when the other side
 * goes away it is started and bound again.
 */
public class LocalService extends Service {

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.logDebug(getClass().getSimpleName() + " connected to ", String.valueOf(name));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bindPartner();
        }
    };

    /**
     * The service this one keeps alive.
     */
    Class<? extends Service> partner() {
        return RemoteService.class;
    }

    void bindPartner() {
        Intent intent = new Intent(this, partner());
        startService(intent);
        bindService(intent, connection, Context.BIND_IMPORTANT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindPartner();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceAidlInterface.ServiceAidlStub() {
            @Override
            public String getServiceData() {
                return getClass().getName();
            }
        };
    }

    @Override
    public void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }
}
