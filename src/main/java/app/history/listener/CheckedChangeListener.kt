package app.history.listener

/** Marks a screen whose list items can be checked for a bulk action. */
interface CheckedChangeListener
