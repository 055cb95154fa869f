package base

import app.speech2.TranslationFragment

/** Base of the newer screens; it shares every helper of the older screens' base. */
open class BaseFragment : TranslationFragment()
