/*
 * Iterates a ViewGroup's children by index; remove deletes the last returned child and steps back,
 * so the next child is not skipped.
 */
package view.children

import android.view.View
import android.view.ViewGroup

class ChildViewIterator(private val group: ViewGroup) : MutableIterator<View> {
    var index = 0
    override fun hasNext() = index < group.childCount
    override fun next() = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    override fun remove() = group.removeViewAt(--index)
}
