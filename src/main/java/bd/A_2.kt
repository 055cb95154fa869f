package bd

/** The state a coroutine context's thread elements are folded into when they are installed. */
class A_2
