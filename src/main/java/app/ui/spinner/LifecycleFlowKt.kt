/*
 * Turns an upstream flow into a shared flow that buffers values nobody is subscribed to and hands
 * that buffer to the next collector, then keeps it on the live stream. In eager mode upstream
 * collection starts right away; in lazy mode it starts on the first collection. A separate helper
 * collects a flow only while a lifecycle owner is at least in a given state.
 */
package app.ui.spinner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

fun Flow<Any>.cachedFlow(scope: CoroutineScope, eagerly: Boolean = true): Flow<Any> {
    val cache = mutableListOf<Any>()
    val mutex = Mutex()
    // With no replay or buffer, emit suspends until current subscribers take the value, and
    // subscriptionCount decides whether a value is emitted or cached.
    val channel = MutableSharedFlow<Any>()
    // Values arriving while nobody is subscribed are cached for the next collector
    fun launchCollect() {
        scope.launch {
            collect {
                // The lock makes the subscriber check plus the emit or cache one step with respect
                // to the cache drain in resultWith.
                mutex.withLock {
                    if (channel.subscriptionCount.value != 0) {
                        channel.emit(it)
                    } else {
                        cache.add(it)
                    }
                }
            }
        }
    }
    fun resultWith(firstTime: () -> Unit): Flow<Any> = flow {
        mutex.withLock {
            firstTime()
            // Only a collector arriving while none are subscribed gets the cache, and clearing it
            // means each cached value is delivered once.
            if (channel.subscriptionCount.value == 0) {
                emitAll(cache.asFlow())
                cache.clear()
            }
        }
        emitAll(channel)
    }
    if (eagerly) {
        launchCollect() // <=> Eagerly
        return resultWith {}
    } else { // <=> LazyCollect
        // The lambda captures this flag and runs under the mutex, so launchCollect starts upstream
        // only on the first collection.
        var collected = false
        return resultWith {
            if (!collected) {
                collected = true
                launchCollect()
            }
        }
    }
}

fun Flow<Any>.collectWhenStarted(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: (value: Any) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // Upstream is collected only while the lifecycle is at least minActiveState; it is
        // cancelled below that state and restarted when the state returns.
        flowWithLifecycle(
            lifecycle = lifecycleOwner.lifecycle,
            minActiveState = minActiveState,
        ).collect { block(it) }
    }
}
