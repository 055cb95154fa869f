package delegates

/** A lazily made value, e.g. the owner a view model is scoped to. */
typealias LazyValue = Lazy<Any?>
