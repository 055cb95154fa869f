package app.dictionary.ui

/** Injector of the fragment that casts its generated component to this type. */
interface DictionaryFragment_GeneratedInjector
