package app.history.actions

import base.BaseFragment

/** Base of the older history screen. */
open class HistoryBaseFragment : BaseFragment()
