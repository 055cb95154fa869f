package app.translation.speech

/** Injector of the fragment that casts its generated component to this type. */
interface TranslationCoroutine
