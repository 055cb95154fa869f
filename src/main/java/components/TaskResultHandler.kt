package components

/** Takes a task's result (the floating widget's translation and language id). */
typealias TaskResultHandler = (Any?) -> Unit
