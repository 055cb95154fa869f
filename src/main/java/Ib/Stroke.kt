package Ib

/** A border line: its colour (a) and width in dp (b). */
class Stroke(@JvmField val a: Value?, @JvmField val b: Value?)
