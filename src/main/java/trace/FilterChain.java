package trace;

public class FilterChain implements StackTraceFilter {
    private final int limit;
    private final StackTraceFilter[] filters;
    private final TrimmingFilter trimmer;

    /**
     * Create a stack trace filter chain.
     *
     * @param limit   The maximum number of frames to be returned.
     * @param filters The filters to be run in order
     */
    public FilterChain(final int limit, final StackTraceFilter... filters) {
        this.limit = limit;
        this.filters = filters;
        this.trimmer = new TrimmingFilter(limit);
    }

    @Override
    public StackTraceElement[] filter(final StackTraceElement[] elements) {
        // Input already within the limit is returned as is, and no filter runs.
        if (elements.length <= limit) {
            return elements;
        }

        var result = elements;

        // Filters run in the given order and stop once the result fits the limit. Anything still
        // over the limit goes to the trimmer.
        for (var filter : filters) {
            if (result.length <= limit) {
                break;
            }
            result = filter.filter(result);
        }

        if (result.length > limit) {
            result = trimmer.filter(result);
        }
        return result;
    }
}
