package app.favourites

import androidx.fragment.app.Fragment

/** The screen a language row belongs to, for ActionClickListener's language update. */
class DictionaryHost(val fragment: Fragment)
