package app.floating.handlers

import android.widget.ListPopupWindow
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity

/** What a row of the floating widget's language popup acts on: the activity and the popup to close. */
class LanguageSelectionListener(val kind: Int, val activity: FloatingWidgetActivity, val popupWindow: ListPopupWindow)
