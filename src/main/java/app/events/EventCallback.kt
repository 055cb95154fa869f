package app.events

/** Receives a source's events. */
interface EventCallback
