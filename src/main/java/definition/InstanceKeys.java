package definition;

import kotlin.jvm.internal.Intrinsics;

public abstract class InstanceKeys {
    public static final String instanceKey(db.b_2 clazz, te.a_2 qualifier, te.a_2 scopeQualifier) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
        String value;
        if (qualifier == null || (value = qualifier.getValue()) == null) {
            value = "";
        }
        // A null qualifier or null qualifier value leaves an empty middle segment, so the key
        // always has two colons.
        return ye.a_2.a(clazz) + ":" + value + ":" + scopeQualifier;
    }
}
