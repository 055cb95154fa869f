package navigator

/** The navigator that shows destinations as fragments. */
typealias NavigatorImpl = androidx.navigation.fragment.FragmentNavigator
