package app.navigation

import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

/**
 * The app's router: cicerone's Router under the names the view models use.
 */
class ScreenNavigator : Router() {

    fun pushScreen(screen: Screen) {
        navigateTo(screen)
    }

    fun pushScreens(vararg screens: Screen) {
        // With no screens only BackTo(null) runs; otherwise the first screen becomes Replace,
        // the rest Forward.
        newRootChain(*screens)
    }

    fun setRootScreen(screen: Screen) {
        replaceScreen(screen)
    }

    fun pushWithHome(screen: Screen) {
        newRootScreen(screen)
    }

    fun pushEmpty() {
        exit()
    }

    fun addResultListener(key: String, listener: com.github.terrakok.cicerone.ResultListener): ResultListenerHandler =
        setResultListener(key, listener)

    fun addResultListener(key: String, listener: ResultListener): ResultListenerHandler =
        setResultListener(key) { listener.onResult(it) }
}
