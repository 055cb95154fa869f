package node

/** Where in a document a node is being handled. */
class NodeContext(@JvmField val depth: Int)
