package html.nodes

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Tag

/** A jsoup element as the text visitor sees it. */
class ElementNode(@JvmField val element: Element) {
    val tag: Tag
        get() = element.tag()

    fun tagName(): String = element.tagName()

    /** The next sibling wrapped the same way, or null. */
    fun nextSibling(): Any? = wrap(element.nextSibling())

    companion object {
        /** True when the node is inside an element that keeps its whitespace, such as pre. */
        @JvmStatic
        fun preservesWhitespace(node: Any?): Boolean {
            // Only an ElementNode is walked. Text nodes, CDATA nodes and null all give false.
            var element = (node as? ElementNode)?.element
            var depth = 0
            // This checks the element and at most five of its ancestors, so a preserving ancestor
            // further up is not seen.
            while (element != null && depth < 6) {
                if (element.tag().preserveWhitespace()) return true
                element = element.parent()
                depth++
            }
            return false
        }

        // CDataNode is tested before TextNode because it is a subclass of TextNode and would
        // otherwise be wrapped as plain text.
        @JvmStatic
        fun wrap(node: Node?): Any? = when (node) {
            is org.jsoup.nodes.CDataNode -> CDataNode(node)
            is TextNode -> TextNodeItem(node)
            is Element -> ElementNode(node)
            else -> null
        }
    }
}
