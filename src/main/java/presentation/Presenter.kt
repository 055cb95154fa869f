package presentation

/** Binds one kind of item to its view. */
interface Presenter
