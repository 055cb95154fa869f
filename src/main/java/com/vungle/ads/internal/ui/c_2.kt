package com.vungle.ads.internal.ui

import app.database.SerialExecutor

/**
 * A command wrapped for an executor: kinds 5 and 8 run it and then let the serial executor start
 * the next queued command; other kinds just run it.
 */
class c_2(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Because of finally, the queue moves on even when the command throws. Kinds 5 and 8
            // differ only in argument order.
            5 -> try {
                (first as Runnable).run()
            } finally {
                (second as SerialExecutor).scheduleNext()
            }
            8 -> try {
                (second as Runnable).run()
            } finally {
                (first as SerialExecutor).scheduleNext()
            }
            else -> (second as Runnable).run()
        }
    }
}
