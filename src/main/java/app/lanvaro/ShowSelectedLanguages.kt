package app.lanvaro

import com.torrovel.languagetranslate.newUI.lanvaRo.LanvaRoFragment

/** Redraws the multi-language screen's chosen languages (run on the main thread). */
fun showSelectedLanguages(fragment: LanvaRoFragment) = fragment.showSelectedLanguages()
