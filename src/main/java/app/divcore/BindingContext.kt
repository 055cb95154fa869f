package app.divcore

import android.view.View
import app.compat3.ExpressionResolver
import java.util.WeakHashMap

/** What a div element is bound with: the div view it belongs to and the resolver for its expressions. */
class BindingContext(@JvmField val divView: LoadReferences, @JvmField val resolver: ExpressionResolver) {
    /** The image loads a div view has started, per view, so they can be tracked with the view. */
    class LoadReferences {
        /**
         * Weak keys: a view no longer referenced elsewhere drops out together with its loads.
         */
        private val references = WeakHashMap<View, MutableList<Any?>>()

        fun addLoadReference(reference: Any?, view: View) {
            // Loads for one view accumulate in order, and nothing here removes them.
            references.getOrPut(view) { ArrayList() }.add(reference)
        }
    }
}
