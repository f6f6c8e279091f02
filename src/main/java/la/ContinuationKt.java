package la;

import kotlin.Unit;
import kotlin.Result;

import app.functions.Function2;

import collections.Intrinsics;

public abstract class ContinuationKt {
    public static final Continuation createCoroutine(Function2 $this$createCoroutine, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter($this$createCoroutine, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The created continuation is wrapped in SafeContinuation, so only one resume goes through.
        return new k_2(ma.b_2.c(ma.b_2.a($this$createCoroutine, receiver, completion)), ma.b_2.e());
    }

    public static final void startCoroutine(Function2 $this$startCoroutine, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter($this$startCoroutine, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        e_2 $this$resume$iv = ma.b_2.c(ma.b_2.a($this$startCoroutine, receiver, completion));
        // Starts the body at once by resuming it; nothing is returned.
        $this$resume$iv.resumeWith(Result.b(Unit.INSTANCE));
    }
}
