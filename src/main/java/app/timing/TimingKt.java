/*
 * Timing helpers built on one private measure step that reads TimeSource before and after running
 * the code; the public methods return just the milliseconds, or the value together with its
 * duration.
 */
package app.timing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import result.TimedResult;

import time.TimeSource;

public abstract class TimingKt {
    public static final double elapsedMillis(Function0 code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return ((Number) measure(code).getDurationMillis()).doubleValue();
    }

    public static final TimedResult measureTimed(Function0 code) {
        Intrinsics.checkNotNullParameter(code, "code");
        TimedResult measured = measure(code);
        return new TimedResult(measured.getValue(), ((Number) measured.getDuration()).doubleValue());
    }

    // Runs the code and pairs its result with the elapsed time in milliseconds
    private static final TimedResult measure(Function0 code) {
        TimeSource timeSource = TimeSource.INSTANCE;
        long startTime = timeSource.now();
        Object value = code.invoke();
        // The tick difference divided by 1,000,000 gives milliseconds, e.g. 2,500,000 ticks gives
        // 2.5.
        return new TimedResult(value, (timeSource.now() - startTime) / 1000000.0d);
    }
}
