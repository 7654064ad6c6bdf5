/*
 * Writes the device's messaging registration token to the debug log under the REG_TOKEN tag each
 * time the library reports a refreshed token.
 */
package com.valtetec.statussaver.Activities;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdServic extends FirebaseInstanceIdService {

    private static final String REG_TOKEN = "REG_TOKEN";
    @Override
    public void onTokenRefresh() {

        String refreshToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(REG_TOKEN, refreshToken);


    }
}
