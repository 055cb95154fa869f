package com.torrovel.languagetranslate.ui.phrases

/** The phrase book's main screen. */
typealias PhrasesMainFragment = com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment
