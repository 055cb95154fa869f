package gc

/** A server's response, shown in errors by its string form. */
open class b_2
