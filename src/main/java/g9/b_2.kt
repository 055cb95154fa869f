package g9

/** A downloaded on-device translation model. */
typealias b_2 = com.google.mlkit.nl.translate.TranslateRemoteModel
