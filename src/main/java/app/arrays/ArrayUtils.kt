/*
 * Creates typed arrays through reflection and checks that an end index does not exceed a size.
 */
package app.arrays

object ArrayUtils {
    fun <T> newArray(reference: Array<T>, size: Int): Array<T> = java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
    fun checkToIndex(toIndex: Int, size: Int): Unit = if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).") else Unit
}
