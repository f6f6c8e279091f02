/*
 * Copies a collection's elements into an array, sizing it from collection.size but trusting the
 * iterator's count. If the iterator yields more elements, the array grows by about half; if it
 * yields fewer, the array is trimmed. toArrayInto reuses the caller's array when it is large
 * enough and marks the end with a null.
 */
package collections

import java.util.Arrays

/**
 * Returns an array containing all of the elements of this collection.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Every empty result is this one shared zero-length array.
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY
    var result: Array<Any?> = arrayOfNulls(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Growth is about 1.5 times, for example i = 10 gives 31 ushr 1 = 15; if that
            // overflows to no larger than i, the size is capped instead.
            var newSize  = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                newSize = 2147483645
                if (i >= 2147483645) throw OutOfMemoryError()
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // The iterator ended early, so the array is trimmed, for example size 5 with 3
            // elements gives length 3.
            return Arrays.copyOf(result, i)
        }
    }
}

fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var i = 0
    if (size == 0) {
        // For an empty collection, a non-empty array gets a null first slot, and a zero-length
        // array is returned unchanged at the end.
        if (array.size > 0) {
            array[0] = null
            return array
        }
    } else {
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) {
                array[0] = null
            }
            return array
        }
        // Reflection builds the new array with the given array's component type, so the result
        // keeps its runtime element type.
        var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                var newSize =  (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                // With the caller's array reused, a null right after the last element marks the
                // end, for example index 3 after 3 elements in a length-5 array.
                if (result === array) {
                    array[i] = null
                    return array
                } else {
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return array
}



private val EMPTY = arrayOfNulls<Any?>(0)
