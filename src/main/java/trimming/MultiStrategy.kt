package trimming

import crashstack.TrimmingStrategy

/** Keeps the first and last halves of a trace longer than 1024 frames. */
class MultiStrategy(private val kind: Int) : TrimmingStrategy {
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Exactly 1024 frames pass through. For example, 3000 frames keep 0–511 and 2488–2999.
        if (elements.size <= MAX) return elements
        val half = MAX / 2
        return elements.copyOfRange(0, half) + elements.copyOfRange(elements.size - half, elements.size)
    }

    private companion object {
        const val MAX = 1024
    }
}
