package accessibility

/** An accessibility action performed on a view; true when it was handled. */
fun interface ViewCommand {
    /**
     * The view may be null, so implementations must handle that.
     */
    fun perform(view: android.view.View?): Boolean
}
