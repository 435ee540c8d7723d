// Stands in for Google's instance-id service (firebase-iid) under Robolectric: the tests' device has
// no Google Play services and the build merges no Firebase manifest, so the real FirebaseInstanceId
// can neither be created nor reach its service. Here it exists, hands out the token `token` and deleting
// the id succeeds.
package stubserver;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Metadata;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    @Implementation
    protected void __constructor__(FirebaseApp app, Metadata metadata, Executor tasks, Executor files,
            Provider<?> userAgent, Provider<?> heartBeat, FirebaseInstallationsApi installations) {
    }

    @Implementation
    protected static FirebaseInstanceId getInstance() {
        return ReflectionHelpers.callConstructor(FirebaseInstanceId.class,
                ClassParameter.from(FirebaseApp.class, null), ClassParameter.from(Metadata.class, null),
                ClassParameter.from(Executor.class, null), ClassParameter.from(Executor.class, null),
                ClassParameter.from(Provider.class, null),
                ClassParameter.from(Provider.class, null), ClassParameter.from(FirebaseInstallationsApi.class, null));
    }

    @Implementation
    protected void deleteInstanceId() {
    }

    /** The token the messaging service has handed this device; a test sets a new one before onNewToken. */
    public static String token = "stub-fcm-token";

    @Implementation
    protected com.google.android.gms.tasks.Task<com.google.firebase.iid.InstanceIdResult> getInstanceId() {
        String current = token;
        return com.google.android.gms.tasks.Tasks.forResult(new com.google.firebase.iid.InstanceIdResult() {
            @Override public String getId() { return "stub-instance"; }
            @Override public String getToken() { return current; }
        });
    }
}
