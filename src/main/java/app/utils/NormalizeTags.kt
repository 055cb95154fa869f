package app.utils

import androidx.fragment.app.Fragment
import extensions.formatDate

/**
 * The day tag a favourites row is grouped under (the same "d MMM, yyyy" text as the list's date
 * headers), so two times give the same tag when they fall on the same day.
 */
fun Fragment.normalizeTags(time: Long): String = formatDate(this, time)
