package com.pririnor.news.Controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientApplicationTest {

    @Test
    public void startsThroughItsOwnOnCreate() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ClientApplication);
        assertTrue(CrashHandler.getInstance().context != null);
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
    }
}
