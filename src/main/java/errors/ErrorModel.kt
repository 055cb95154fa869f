package errors

import app.runner.VariableStore
import java.io.Closeable

/**
 * The errors and warnings of one div view, collected per card; the observer gets both lists each
 * time a collector changes.
 */
class ErrorModel(@JvmField val divView: DivViewState, @JvmField val observer: (List<Throwable>, List<Throwable>) -> Unit) {
    @JvmField
    var subscription: Closeable? = null

    @JvmField
    val collectors = Collectors()

    class Collectors {
        // The tag may be null; the map then keeps a single collector for the null tag.
        private val byTag = HashMap<Any?, Collector>()

        // One collector per tag. Later calls with the same tag keep the first data and ignore
        // theirs.
        fun getOrCreate(data: Any?, tag: Any?): Collector = byTag.getOrPut(tag) { Collector(data) }
    }

    class Collector(@JvmField val data: Any?) {
        @JvmField
        val observers = LinkedHashSet<(List<Throwable>, List<Throwable>) -> Unit>()

        @JvmField
        val errors = ArrayList<Throwable>()

        @JvmField
        val warnings = ArrayList<Throwable>()

        /** Tells every observer the current lists. */
        fun refresh() {
            // Iterates over a copy so that an observer can add or remove observers while being
            // notified. Each observer gets the live lists, not copies.
            observers.toList().forEach { it(errors, warnings) }
        }
    }

    /** The div view's runtime: the root variables and those of each nested card. */
    class DivViewState(@JvmField val runtimeStore: RuntimeStore?)

    class RuntimeStore(@JvmField val tree: Tree, @JvmField val rootRuntime: Runtime?)

    class Tree(@JvmField val nodes: Map<String, Node>)

    class Node(@JvmField val runtime: Runtime)

    class Runtime(@JvmField val variableController: VariableStore)
}
