/*
 * Builds Android handlers, preferring asynchronous ones, and wraps them as coroutine dispatchers.
 * createHandler tries the public factory on newer platforms, then a hidden constructor, then a
 * plain handler. mainHandler runs that path once for the main looper and becomes null if any step
 * throws.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Static factory found by reflection, so the platform level is checked first.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Hidden async constructor; falls back to a plain handler when it is missing
            try {
                val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                // The null callback and true flag request an asynchronous handler bound to the
                // given looper.
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
            }
        }
        // Reached when async is false or the hidden constructor is absent.
        return Handler(looper)
    }

    fun createNamedHandler(handler: Handler, name: String): HandlerDispatcher {
        return handler.asCoroutineDispatcher(name)
    }

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any Throwable here leaves the dispatcher null, so callers must handle a missing main
     * dispatcher.
     */
    val mainHandler: HandlerDispatcher? = try {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    } catch (e: Throwable) {
        null
    }
}
