package com.galvinia.soltenor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Stand-in (test side) for the instance-id service of Google Play services, which FirebaseInstanceId asks for the app's
 * push token and which this host lacks (Firebase's service is not rebuilt): getInstanceId answers the token the device's
 * Firebase holds ({@link ProgramRunner#firebaseHoldsToken}), and fails as without Play services while it holds none.
 * Named in robolectric.properties.
 */
@Implements(FirebaseInstanceId.class)
public class PlayServicesInstanceId {

    static volatile String token;

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        String held = token;
        if (held == null) return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return "instance-" + Integer.toHexString(held.hashCode());
            }

            @Override
            public String getToken() {
                return held;
            }
        });
    }
}
