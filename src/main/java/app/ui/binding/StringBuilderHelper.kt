package app.ui.binding

object StringBuilderHelper {
    @JvmStatic
    fun concat(first: String, second: String?): String = first + second

    /** The name of a state: an enum constant's name, otherwise its string form. */
    @JvmStatic
    fun stateName(state: Any?): String = (state as? Enum<*>)?.name ?: state.toString()

    /** The ordinal of a state: an enum constant's ordinal, or the number itself. */
    @JvmStatic
    fun stateOrdinal(state: Any?): Int = (state as? Enum<*>)?.ordinal ?: (state as Number).toInt()
}
