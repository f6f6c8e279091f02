/*
 * Turns a suspending two-argument function, its receiver and a completion into a coroutine.
 * createCoroutine returns the coroutine without starting it, behind a SafeContinuation.
 * startCoroutine runs it at once and skips that guard.
 */
package la;

import kotlin.Unit;
import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.functions.Function2;

import collections.Intrinsics;

public abstract class ContinuationKt {
    /**
     * The guard starts in COROUTINE_SUSPENDED, so the first resume reaches the intercepted body
     * and any later one throws.
     */
    public static final Continuation createCoroutine(Function2 $this$createCoroutine, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter($this$createCoroutine, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The created continuation is wrapped in SafeContinuation, so only one resume goes through.
        return new SafeContinuation(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$createCoroutine, receiver, completion)), IntrinsicsKt.getCOROUTINE_SUSPENDED());
    }

    public static final void startCoroutine(Function2 $this$startCoroutine, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter($this$startCoroutine, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Not wrapped here, so a repeated resume on this continuation reaches the body unchecked.
        Continuation $this$resume$iv = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutine, receiver, completion));
        // Starts the body at once by resuming it; nothing is returned.
        $this$resume$iv.resumeWith(Result.b(Unit.INSTANCE));
    }
}
