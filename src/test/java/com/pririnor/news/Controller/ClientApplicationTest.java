package com.pririnor.news.Controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.pririnor.news.Activity.LoanActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClientApplicationTest {

    @Test
    public void startsThroughItsOwnOnCreate() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ClientApplication);
        assertTrue(CrashHandler.getInstance().context != null);
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
    }

    @Test
    public void aClosedScreenLeavesTheListOfOpenOnes() throws Exception {
        ActivityController<LoanActivity> closed = Robolectric.buildActivity(LoanActivity.class).setup();
        closed.get().finish();
        closed.pause().stop().destroy();
        Robolectric.buildActivity(LoanActivity.class).setup();
        Field open = ClientApplication.class.getDeclaredField("activityStack");
        open.setAccessible(true);
        assertFalse(((List<?>) open.get(null)).contains(closed.get()));
    }
}
