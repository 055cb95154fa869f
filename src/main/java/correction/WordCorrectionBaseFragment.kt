package correction

import app.speech2.TranslationFragment

/** Base of the spelling correction screen. */
abstract class WordCorrectionBaseFragment : TranslationFragment()
