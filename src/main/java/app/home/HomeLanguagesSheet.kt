package app.home

import app.ads2.LanguageSelectionFragment2

/** The language sheet of the home screen. */
typealias HomeLanguagesSheet = LanguageSelectionFragment2
