/*
 * Reports whether the device has a default network to NetworkStateListener callbacks on the main
 * thread. The first added listener registers a ConnectivityManager callback, and removing the last
 * one unregisters it. System callbacks pass through onMain into update. Update keeps the last
 * reported state in connected and tells every listener only when that state changes.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Watches the default network. A listener gets the current state when it is added and then every
 * change, on the main thread. The system callback is registered only while listeners exist.
 */
class NetworkConnection(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashSet<NetworkStateListener>()
    /**
     * Last state sent to listeners; update compares against it so that repeated onAvailable calls
     * notify once.
     */
    private var connected = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            onMain { update(true) }
        }

        override fun onLost(network: Network) {
            // Connected only if another network has become the default one already.
            onMain { update(connectivityManager.activeNetwork.let { it != null && it != network }) }
        }
    }

    fun addListener(listener: NetworkStateListener) {
        // Registers before adding, because the emptiness check must see the set as it was before
        // this listener.
        if (listeners.isEmpty()) register()
        listeners.add(listener)
        // Read again on each add and sent only to the new listener; the others are not told even
        // if the value changed.
        connected = connectivityManager.activeNetwork != null
        listener.onNetworkStatusChanged(connected)
    }

    fun removeListener(listener: NetworkStateListener) {
        // Unregisters only when something was really removed and the set is now empty, so removing
        // an unknown listener never unregisters a callback that was not registered.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    private fun register() {
        when {
            // From O the callback runs on mainHandler. On N it runs on a system thread, which
            // onMain then handles. Below N any network with internet capability triggers it, not
            // only the default.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                connectivityManager.registerDefaultNetworkCallback(callback, mainHandler)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                connectivityManager.registerDefaultNetworkCallback(callback)
            else -> connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                callback
            )
        }
    }

    private fun update(status: Boolean) {
        if (status == connected) return
        connected = status
        listeners.toList().forEach { it.onNetworkStatusChanged(status) }
    }

    private fun onMain(action: () -> Unit) {
        // Runs inline when already on the main thread, so a call made there changes state at once.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }
}
