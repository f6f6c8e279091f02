package app.ui.settings

/** The theme settings screens ask for: the one ThemeResolver. */
typealias ThemeSettings = ThemeResolver
