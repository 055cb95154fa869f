package ui

/** The animated spans of a tracked text view. */
class TextSpanState
