package Wa

/** An error while evaluating an expression. */
class l_2(message: String, cause: Throwable?) : RuntimeException(message, cause)
