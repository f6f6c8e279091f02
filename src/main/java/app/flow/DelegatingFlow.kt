package app.flow

/**
 * Forwards collection to the delegate, passing each snapshot through downstream, and reuses the
 * delegate's context.
 */
class DelegatingFlow(private val delegate: Flow) : Flow {
    override suspend fun collect(
        downstream: suspend (Snapshot) -> Snapshot,
    ) = delegate.collect { snapshot ->
        val transformed = downstream(snapshot)
        // The transformed value is a Frame; release it before handing it back
        (transformed as Frame).release()
        transformed
    }

    override val context: kotlinx.coroutines.flow.Flow<Snapshot>
        get() = delegate.context
}
