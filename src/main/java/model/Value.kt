package model

/** A stored value with its name; the name is null for a bare value. */
abstract class Value(@JvmField val name: String?)
