package app.navigation

class ScreenNavigator : Router() {

    fun pushScreen(screen: Screen) {
        execute(ScreenItem(screen))
    }

    fun pushScreens(vararg screens: Screen) {
        // With no screens only BackTo(null) runs; otherwise the first screen becomes RootScreen,
        // the rest ScreenItem.
        execute(BackTo(null), *screens.mapIndexed { index, screen ->
            if (index == 0) RootScreen(screen) else ScreenItem(screen)
        }.toTypedArray())
    }

    fun setRootScreen(screen: Screen) {
        execute(RootScreen(screen))
    }

    fun pushWithHome(screen: Screen) {
        execute(BackTo(null), RootScreen(screen))
    }

    fun pushEmpty() {
        execute(EmptyScreen())
    }
}
