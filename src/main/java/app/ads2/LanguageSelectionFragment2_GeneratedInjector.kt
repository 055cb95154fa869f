package app.ads2

/** Injector of the fragment that casts its generated component to this type. */
interface LanguageSelectionFragment2_GeneratedInjector
