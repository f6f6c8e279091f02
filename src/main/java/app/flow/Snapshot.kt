package app.flow

// The value types app.flow.Flow hands to its collectors: a snapshot gives a frame, which is released after use.
interface Snapshot {
    fun frame(): Frame
}

interface Frame : Snapshot {
    fun release()
}
