package com.torrovel.languagetranslate.common.app

import listeners.DictionaryEventListener

/** Holds the screen that receives speech input results. */
class SpeechManager {
    var resultListener: DictionaryEventListener? = null
}
