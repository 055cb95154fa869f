package Wa

/** How a function's declared arguments match a call: c = match, d = too few, e = too many, f = wrong type or kind. */
enum class s_2 { c, d, e, f }
