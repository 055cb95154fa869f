package Wa

/** No function of this name takes these arguments. */
class A_2(name: String, args: List<Any?>) :
    RuntimeException("Unknown function name: $name with arguments $args")
