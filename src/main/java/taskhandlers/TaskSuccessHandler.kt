package taskhandlers

/** Takes a successful task's result. */
typealias TaskSuccessHandler = (Any?) -> Unit
