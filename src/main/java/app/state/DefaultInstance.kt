package app.state

/** A fresh default state. */
class DefaultInstance
