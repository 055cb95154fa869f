package Ib

/** A div border: its corner radius in dp (a) and its stroke (b). */
class ej(@JvmField val a: Value?, @JvmField val b: Stroke?)
