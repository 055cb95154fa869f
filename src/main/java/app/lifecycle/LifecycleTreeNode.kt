package app.lifecycle

/** Marks a node of the lifecycle tree. */
interface LifecycleTreeNode
