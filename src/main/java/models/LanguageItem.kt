package models

import com.google.mlkit.nl.translate.TranslateRemoteModel

/** A downloaded (or downloadable) offline translation model; `language` is its language code. */
typealias LanguageItem = TranslateRemoteModel
