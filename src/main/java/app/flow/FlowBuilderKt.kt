package app.flow

// Hands a frame made from the snapshot to the action and yields that frame
suspend inline fun Flow.collectSnapshot(noinline action: suspend (Frame) -> Unit) =
    collect { snapshot ->
        snapshot.frame().also { frame ->
            action(frame)
        }
    }
