/*
 * Produces a flow that emits one transformed list for every list the source flow emits.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T, R> Flow<List<T>>.mapItems(transformItem: (T) -> R): Flow<List<R>> {
    return object : Flow<List<R>> {
        override suspend fun collect(collector: FlowCollector<List<R>>) {
            this@mapItems.collect(object : FlowCollector<List<T>> {
                override suspend fun emit(value: List<T>) {
                    // Each element is mapped into a new list.
                    collector.emit(value.map(transformItem))
                }
            })
        }
    }
}
