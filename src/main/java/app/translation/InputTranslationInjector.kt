package app.translation

/** Injector of the fragment that casts its generated component to this type. */
interface InputTranslationInjector
