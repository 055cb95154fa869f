/*
 * A function object with two modes. With id 0 it converts a numeric argument to Float and passes
 * it, with 0f, to Sc.k_2.a. Any other id resets a RecyclerView.
 */
package ui

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewTransformer(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> return Sc.k_2.a((p1 as Number).toFloat(), 0.0f)
            else -> {
                val recyclerView: RecyclerView = p1 as RecyclerView
                // Clearing the pool discards cached holders, and zeroing the translations undoes
                // any offset left on the attached children.
                recyclerView.recycledViewPool.clear()
                for (e in recyclerView.children) {
                    val it: View = e
                    it.translationX = 0.0f
                    it.translationY = 0.0f
                }
                return Unit
            }
        }
    }

    companion object {
        val FLOAT_INSTANCE: RecyclerViewTransformer = RecyclerViewTransformer(0)

        val RECYCLER_INSTANCE: RecyclerViewTransformer = RecyclerViewTransformer(1)
    }
}
