package div

/** The card a div view is bound to: its tag and data. */
class BindingInfo(@JvmField val tag: Any?, @JvmField val data: Any?)
