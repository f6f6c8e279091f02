package app.flow

// Hands a frame made from the snapshot to the action and yields that frame
suspend inline fun Flow.collectSnapshot(noinline action: suspend (Frame) -> Unit) =
    collect { sn ->
        sn.frame().also { f ->
            action(f)
        }
    }
