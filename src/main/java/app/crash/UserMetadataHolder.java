/*
 * Holds a non-null UserMetadata reference. A null argument fails the constructor's check.
 */
package app.crash;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import kotlin.jvm.internal.Intrinsics;

public final class UserMetadataHolder {
    private final UserMetadata userMetadata;

    public UserMetadataHolder(UserMetadata userMetadata2) {
        Intrinsics.checkNotNullParameter(userMetadata2, "userMetadata");
        this.userMetadata = userMetadata2;
    }
}
