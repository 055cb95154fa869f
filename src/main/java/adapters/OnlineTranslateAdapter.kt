package adapters

/** The online translation use case: the translator service's holder is its repository. */
class OnlineTranslateAdapter(val repository: Any?)
