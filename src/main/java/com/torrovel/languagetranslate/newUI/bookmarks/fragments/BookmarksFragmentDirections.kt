/*
 * Builds the argument-free navigation actions out of the bookmarks screen. Each factory wraps one
 * action ID in ActionOnlyNavDirections, so the navigation graph decides the destination and its
 * options.
 */
package com.torrovel.languagetranslate.newUI.bookmarks.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torrovel.languagetranslate.R

/**
 * The private constructor leaves the companion's factories as the only way in.
 */
class BookmarksFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionBookmarksModelToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookmarksModel_to_homeFragment)

        @JvmStatic
        fun actionBookmarksFragmentToDictionaryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookmarksFragment_to_dictionaryFragment)

        @JvmStatic
        fun actionBookmarksFragmentToLanvaRoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookmarksFragment_to_lanvaRoFragment)

        @JvmStatic
        fun actionBookmarksFragmentToPhraseFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookmarksFragment_to_phraseFragment)
    }
}
