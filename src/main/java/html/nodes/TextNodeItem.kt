/*
 * Wraps jsoup text nodes for the text visitor; CDATA nodes reuse the wrapper through a subclass.
 */
package html.nodes

import org.jsoup.nodes.TextNode

/** A jsoup text node as the text visitor sees it. */
open class TextNodeItem(@JvmField val node: TextNode) {
    fun wholeText(): String = node.wholeText

    /**
     * Null when there is no parent or the parent is not an element; each read makes a new wrapper.
     */
    val parentNode: Any?
        get() = (node.parent() as? org.jsoup.nodes.Element)?.let { ElementNode(it) }

    companion object {
        /**
         * True only when the last char is a plain space; a tab or newline doesn't count.
         */
        @JvmStatic
        fun endsWithWhitespace(builder: StringBuilder): Boolean = builder.isNotEmpty() && builder[builder.length - 1] == ' '
    }
}

class CDataNode(node: org.jsoup.nodes.CDataNode) : TextNodeItem(node)
