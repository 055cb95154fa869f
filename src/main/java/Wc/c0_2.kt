package Wc

/** The job element of a coroutine context. */
typealias c0_2 = kotlinx.coroutines.Job
