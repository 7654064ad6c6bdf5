/*
 * Checks that the manifest routes the token event to MyFirebaseInstanceIdServic, and that starting
 * the service with that event logs the token exactly once under tag REG_TOKEN.
 */
package com.valtetec.statussaver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valtetec.statussaver.Activities.MyFirebaseInstanceIdServic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIdServicTest {

    @Test
    public void tokenEventLogsTheToken() {
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if no service is registered for the action, before the assertion runs.
        String registered = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        assertEquals(MyFirebaseInstanceIdServic.class.getName(), registered);

        Robolectric.buildService(MyFirebaseInstanceIdServic.class, event).create().startCommand(0, 1);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("REG_TOKEN");
        assertEquals(1, logs.size());
        // The stub's token is made once per process, so the logged value must equal a fresh
        // getToken call.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), logs.get(0).msg);
    }
}
