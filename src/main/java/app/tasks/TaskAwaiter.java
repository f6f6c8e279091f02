/*
 * Bridges a Google Play services Task to a Kotlin suspending call. An already completed task is
 * answered immediately. Otherwise the coroutine suspends until a completion listener resumes it
 * with the result, the failure, or a cancellation.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Suspending await adapter for Task.
 */
public abstract class TaskAwaiter {

    /**
     * Called as a suspend function. The continuation is the caller's coroutine, and the call goes
     * through without a cancellation token.
     */
    public static final Object await(final Task task, Continuation continuation) {
        return awaitInternal(task, null, continuation);
    }

    private static final Object awaitInternal(Task task, final CancellationTokenSource cancellationToken, Continuation continuation) {
        try {
            // Fast path: a task exception takes precedence over the cancelled state, and a
            // cancelled task with no exception becomes a CancellationException. A successful task
            // returns its result without suspending.
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }

            // The continuation is intercepted so that resumption goes back through the caller's
            // dispatcher. initCancellability links it to the caller's job before the listener is
            // attached.
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            CancellableContinuation handle = cancellable;
            cancellable.initCancellability();

            // DirectExecutor runs the listener on whichever thread completes the task. The
            // listener checks in the same order as the fast path: failure first, then
            // cancellation, then result.
            task.addOnCompleteListener(DirectExecutor.INSTANCE, new OnCompleteListener() {
                @Override
                public final void onComplete(Task completed) {
                    Exception failure = completed.getException();
                    if (failure == null) {
                        if (completed.isCanceled()) {
                            CancellableContinuation.DefaultImpls.cancel$default(handle, null, 1, null);
                        } else {
                            Continuation resumer = handle;
                            resumer.resumeWith(Result.b(completed.getResult()));
                        }
                        return;
                    }
                    Continuation resumer = handle;
                    resumer.resumeWith(Result.b(ResultKt.createFailure(failure)));
                }
            });

            // Returns COROUTINE_SUSPENDED if the listener has not fired yet, or the value itself
            // if the task completed in between. The probe only informs debug tooling.
            Object result = cancellable.getResult();
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, including the task's own checked exception, reaches the caller
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
