package F3

import base.BaseFragment

/** Base of the weekly paywall; it shares the screens' helpers. */
open class BaseScreenFragment : BaseFragment()
