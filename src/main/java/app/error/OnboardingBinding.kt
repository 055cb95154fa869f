package app.error

/** Visits the nodes of a parsed HTML tree: enter before a node's children, exit after them. */
interface OnboardingBinding {
    fun onNodeEnter(node: Any, depth: Int)

    fun onNodeExit(node: Any, depth: Int)
}
