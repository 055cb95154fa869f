package inject

/** A lazily created stored object (Dagger's Lazy). */
typealias StorageLazy = dagger.Lazy<Any?>
