package app.bookmarks

/** Injector of the fragment that casts its generated component to this type. */
interface BookmarksFragment_GeneratedInjector
