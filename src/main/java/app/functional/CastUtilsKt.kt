/*
 * Casts a value to this class's type; any non-instance, null included, throws ClassCastException.
 */
package app.functional

import kotlin.reflect.KClass

fun <T : Any> KClass<T>.cast(value: Any?): T {
    if (!isInstance(value)) {
        throw ClassCastException("Value cannot be cast to $qualifiedName")
    }
    @Suppress("UNCHECKED_CAST")
    return value as T
}
