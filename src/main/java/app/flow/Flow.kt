package app.flow

import app.flow2.Snapshot

// The contract app.flow2's DelegatingFlow and collectSnapshot are written against (its origin is not in the tree).
interface Flow {
    suspend fun collect(downstream: suspend (Snapshot) -> Snapshot)

    val context: kotlinx.coroutines.flow.Flow<Snapshot>
}
