package nrs.sankarsana.vCal.databinding

/**
 * The Kotlin screens name their bindings after their layouts; each name is the one binding class
 * in app.binding that binds that layout.
 */
typealias ActivityMainBinding = app.binding.ToolbarContainerBinding

typealias CalendarFragmentBinding = app.binding.CalendarPagerBinding

typealias SearchFragmentBinding = app.binding.ListContentBinding

typealias TimezonesFragmentBinding = app.binding.ListPanelBinding

typealias FragmentDonationBinding = app.binding.ListStatusBinding
