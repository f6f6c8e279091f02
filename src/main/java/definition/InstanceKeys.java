/*
 * Builds a colon-separated lookup key from a class's full name, an optional qualifier value and a
 * scope qualifier.
 */
package definition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.ext.KClassExtKt;

public abstract class InstanceKeys {
    public static final String instanceKey(KClass<?> clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
        String value;
        // A missing qualifier or a null value gives an empty middle segment, so the key looks like
        // "pkg.Foo::scope".
        if (qualifier == null || (value = qualifier.getValue()) == null) {
            value = "";
        }
        return KClassExtKt.getFullName(clazz) + ":" + value + ":" + scopeQualifier;
    }
}
