package app.flow

// The contract DelegatingFlow and collectSnapshot are written against (its origin is not in the tree).
interface Flow {
    suspend fun collect(downstream: suspend (Snapshot) -> Snapshot)

    val context: kotlinx.coroutines.flow.Flow<Snapshot>
}
