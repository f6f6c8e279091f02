/*
 * Connects Crashlytics user metadata to a deferred rollouts component. Null metadata is logged as
 * a warning and nothing is registered. Otherwise the metadata is wrapped, and a handler is queued
 * on the Deferred for when the component becomes available.
 */
package app.crash;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.inject.Deferred;

public class RolloutsRegistrar {

    private final Deferred deferred;

    public RolloutsRegistrar(Deferred deferredProvider) {
        this.deferred = deferredProvider;
    }

    public void registerListener(UserMetadata userMetadata) {
        if (userMetadata == null) {
            CrashLogger.getLogger().warn("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }
        UserMetadataHolder holder = new UserMetadataHolder(userMetadata);
        this.deferred.whenAvailable(promise -> {
            android.support.v4.media.session.b_2.a(promise.get());
            throw null;
        });
    }
}
