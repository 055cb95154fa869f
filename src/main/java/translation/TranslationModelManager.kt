package translation

/** The offline packages screen's access to the translation models. */
typealias TranslationModelManager = models.RemoteModelManager
