package androidx.lifecycle

/** Live data any code may set; h removes an observer. */
open class G_2 : MutableLiveData<Any?>() {
    /**
     * Removes only this observer; other observers and the held value stay.
     */
    fun h(observer: Observer<in Any?>) = removeObserver(observer)
}
