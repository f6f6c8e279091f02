package pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlin.math.max

/**
 * A Modifier.Node that will run [pointerInputHandler] when it receives its first pointer event.
 */
class PointerInputNode(
    private var key1: Any?,
    private var key2: Any?,
    private var keys: Array<out Any?>?,
    var pointerInputHandler: PointerInputEventHandler
) : Modifier.Node(),
    PointerInputModifierNode, CompositionLocalConsumerModifierNode, PointerInputScope, Density {

    private var pointerInputBlock: (suspend PointerInputScope.() -> Unit)? = null

    /**
     * The current running job, if any. If this is non-null, this running job will be cancelled
     * on reset and the handler will rerun as soon as we get the next event.
     */
    private var pointerJob: Job? = null

    /**
     * The last dispatched pointer event whose pointers did not all go up. It is used to
     * synthesize a release event when pointer input is cancelled.
     */
    private var pendingEvent: PointerEvent? = null

    /**
     * Current event that is being processed (either as a running suspended method or in the final
     * pass).
     */
    private var currentEvent: PointerEvent = PointerEvent(listOf())

    /**
     * The bounds size passed with the last pointer event.
     */
    private var measuredSize: IntSize = IntSize.Zero

    /**
     * Guards activeHandlers, which handlers add and remove while dispatch copies it.
     */
    private var _lock: Any = Any()

    override val density: Float
        get() = requireDensity().density

    override val fontScale: Float
        get() = requireDensity().fontScale

    override val viewConfiguration: ViewConfiguration
        get() = currentValueOf(LocalViewConfiguration)

    override val size: IntSize
        get() = measuredSize

    override val extendedTouchPadding: Size
        get() {
            // Padding grows the touch area to the minimum target. For example, a 96x96 px minimum
            // and an 80x120 size give (8, 0).
            val minimumTouchTargetSize = viewConfiguration.minimumTouchTargetSize.toSize()
            val currentSize = size
            val horizontal = max(0f, minimumTouchTargetSize.width - currentSize.width) / 2f
            val vertical = max(0f, minimumTouchTargetSize.height - currentSize.height) / 2f
            return Size(horizontal, vertical)
        }

    /**
     * Cancel the handler job before the node detaches; pointerJob becomes null, so a later pointer
     * event starts the handler again.
     */
    override fun onDetach() {
        cancelPointerInput()
        super.onDetach()
    }

    override fun onDensityChange() {
        // Tear down our pointer input handling jobs and allow them to restart
        cancelPointerInput()
    }

    override fun onViewConfigurationChange() {
        // Tear down our pointer input handling jobs and allow them to restart
        cancelPointerInput()
    }

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) {
        measuredSize = bounds

        // currentEvent changes only on the Initial pass, so Main and Final see the same event that
        // Initial did.
        val isRootPass = pass == PointerEventPass.Initial

        if (isRootPass) {
            currentEvent = pointerEvent
        }

        // Start the handler undispatched so that it is already awaiting when this event
        // is dispatched below.
        if (pointerJob == null) {
            // The handler is launched lazily on the first event and relaunched on the next event
            // after cancelPointerInput() clears pointerJob.
            pointerJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                // When pointerInputBlock is set, it runs in place of pointerInputHandler.
                val block = pointerInputBlock
                if (block != null) {
                    block()
                } else {
                    with(pointerInputHandler) { invoke() }
                }
            }
        }

        // Dispatch only after the launch, so a handler that reached awaitPointerEvent while
        // undispatched receives this same event.
        dispatchEvent(pointerEvent, pass)

        // An event with no changes counts as all up and leaves no pendingEvent.
        val isAllUp = pointerEvent.changes.all {
            it.changedToUpIgnoreConsumed()
        }
        pendingEvent = if (isAllUp) null else pointerEvent
    }

    override fun onCancelPointerInput() {
        // Only a pending event with a pointer still pressed is turned into a release. Otherwise
        // pendingEvent stays as it is.
        pendingEvent?.let { event ->
            if (event.changes.any { it.pressed }) {
                // Synthesize an event in which every pointer is released
                val newChanges = event.changes.map {
                    PointerInputChange(
                        id = it.id,
                        uptimeMillis = it.uptimeMillis,
                        position = it.position,
                        pressed = false,
                        pressure = it.pressure,
                        previousUptimeMillis = it.uptimeMillis,
                        previousPosition = it.position,
                        previousPressed = it.pressed,
                        isInitiallyConsumed = it.pressed,
                        type = it.type
                    )
                }
                // Handlers that read currentEvent see the synthesized release rather than the last
                // real event.
                currentEvent = PointerEvent(newChanges)
                // Send the release event through the Initial, Main and Final passes
                dispatchEvent(currentEvent, PointerEventPass.Initial)
                dispatchEvent(currentEvent, PointerEventPass.Main)
                dispatchEvent(currentEvent, PointerEventPass.Final)
                // Cleared so a second cancel does not send the release again.
                pendingEvent = null
            }
        }
    }

    private fun dispatchEvent(event: PointerEvent, pass: PointerEventPass) {
        // Snapshot under the lock, because resuming a handler can finish its scope, and resumeWith
        // then removes it from activeHandlers during this loop.
        val listeners = synchronized(_lock) { activeHandlers.toList() }
        // Handlers are notified in registration order, except in the Main pass,
        // which notifies them in reverse order.
        when (pass) {
            PointerEventPass.Initial, PointerEventPass.Final -> listeners.forEach { handler ->
                handler.resumeIfPass(event, pass)
            }
            PointerEventPass.Main -> listeners.asReversed().forEach { handler ->
                handler.resumeIfPass(event, pass)
            }
        }
    }

    fun cancelPointerInput() {
        // The cause is PointerInputResetException, so handlers can tell a reset apart from other
        // cancellation.
        pointerJob?.cancel(PointerInputResetException())
        pointerJob = null
    }

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R =
        suspendCancellableCoroutine { c ->
            val scope = PointerInputScopeImpl(c)
            // The scope is registered before the block starts, so an awaitPointerEvent made
            // synchronously in the block is already reachable by dispatch.
            synchronized(_lock) {
                activeHandlers.add(scope)
                block.createCoroutine(scope, scope).resume(Unit)
            }
            // Cancelling the awaitPointerEventScope caller also cancels the handler's pending
            // awaitPointerEvent.
            c.invokeOnCancellation { scope.cancelContinuation(it) }
        }

    private val activeHandlers = mutableListOf<PointerInputScopeImpl<*>>()

    private inner class PointerInputScopeImpl<R>(
        private val delegate: Continuation<R>
    ) : AwaitPointerEventScope, Density by this@PointerInputNode, Continuation<R> {
        private var continuation: CancellableContinuation<PointerEvent>? = null
        // The pass the handler is waiting for. Events of any other pass leave it suspended.
        private var pass: PointerEventPass = PointerEventPass.Main

        override val context: CoroutineContext = EmptyCoroutineContext

        // When the block finishes, unregister it and return its result to the
        // awaitPointerEventScope caller.
        override fun resumeWith(result: Result<R>) {
            synchronized(_lock) { activeHandlers.remove(this) }
            delegate.resumeWith(result)
        }

        fun setContinuation(cancellableContinuation: CancellableContinuation<PointerEvent>) {
            this.continuation = cancellableContinuation
        }

        fun setPass(pass: PointerEventPass) {
            this.pass = pass
        }

        fun cancelContinuation(cause: Throwable?) {
            continuation?.cancel(cause)
            continuation = null
        }

        fun resumeIfPass(event: PointerEvent, eventPass: PointerEventPass) {
            if (eventPass == pass) {
                continuation?.let {
                    // Clear before resuming, so an awaitPointerEvent made during the resume stores
                    // its new continuation without it being wiped here.
                    continuation = null
                    it.resume(event)
                }
            }
        }

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
            return suspendCancellableCoroutine<PointerEvent> {
                setPass(pass)
                setContinuation(it)
            }
        }

        override val currentEvent: PointerEvent
            get() = this@PointerInputNode.currentEvent

        override val viewConfiguration: ViewConfiguration
            get() = this@PointerInputNode.viewConfiguration

        override val size: IntSize
            get() = this@PointerInputNode.size

        override val extendedTouchPadding: Size
            get() = this@PointerInputNode.extendedTouchPadding
    }
}

// Cancellation cause of a reset (the library's own class is internal to it).
private class PointerInputResetException : kotlinx.coroutines.CancellationException("Pointer input was reset")
