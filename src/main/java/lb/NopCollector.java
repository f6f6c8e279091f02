package lb;

import kotlin.Unit;

/**
 * Collector that drops every value and returns unit at once.
 */
public final class NopCollector implements kb.f_2 {
    public static final NopCollector INSTANCE;

    static {
        NopCollector nopCollector = new NopCollector();
        INSTANCE = nopCollector;
    }

    @Override
    public Object emit(Object value, la.Continuation continuation) {
        return Unit.INSTANCE;
    }

    private NopCollector() {
    }
}
