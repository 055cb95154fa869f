package listeners

/** Takes a successful task's result. */
typealias SuccessHandler = (Any?) -> Unit
