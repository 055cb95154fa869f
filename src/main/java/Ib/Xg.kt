package Ib

/** A solid background of one colour (a). */
class Xg(@JvmField val a: Value)
