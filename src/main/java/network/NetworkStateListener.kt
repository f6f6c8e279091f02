package network

/**
 * Told whether the device has a network connection; always called on the main thread.
 */
interface NetworkStateListener {

    fun onNetworkStatusChanged(status: Boolean)
}
