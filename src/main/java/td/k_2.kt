package td

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import yd.n_2

/**
 * Holds the open connections that calls may reuse.
 */
class k_2(taskRunner: sd.c_2, timeUnit: TimeUnit) {
  /**
   * Idle timestamps are back-dated by this span when a connection's last call leaks; for example,
   * a leak found at now = 10_000_000_000 sets the idle time to 5_000_000_000.
   */
  @JvmField val a: Long = timeUnit.toNanos(5L)

  @JvmField val b: sd.b_2 = taskRunner.e()

  @JvmField val c: rd.g_2 = rd.g_2(
    this,
    com.google.android.gms.internal.mlkit_vision_text_common.a_2.m(StringBuilder(), qd.b_2.g, " ConnectionPool"),
    2
  )

  @JvmField val d = ConcurrentLinkedQueue<j>()

  /**
   * Attempts to acquire a pooled connection to [address] for [call]. Returns true if a
   * connection was acquired.
   *
   * If [requireMultiplexed] is true, connections without a multiplexed link are skipped.
   */
  fun a(
    address: pd.a_2,
    call: h_2,
    routes: List<*>?,
    requireMultiplexed: Boolean
  ): Boolean {
    // The queue is concurrent, so this loop can run while connections are added or removed; each
    // candidate is checked under its own lock.
    for (connection in d) {
      synchronized(connection) {
        // Returning from the synchronized block only skips this connection; the loop goes on to
        // the next one.
        if (requireMultiplexed && connection.g == null) return@synchronized
        if (!connection.i(address, routes)) return@synchronized
        // The call is bound while the connection's lock is still held, so the checks above still
        // hold when it is attached.
        call.b(connection)
        return true
      }
    }

    return false
  }

  /**
   * Prunes any leaked calls and then returns the number of remaining live calls on [connection].
   */
  fun b(connection: j, now: Long): Int {
    qd.b_2.a
    val references = connection.p

    var i = 0
    // The index moves forward only past live references; after a removal the next element shifts
    // into slot i and is checked without incrementing.
    while (i < references.size) {
      val reference = references[i]

      if (reference.get() != null) {
        i++
        continue
      }

      val callReference = reference as f_2

      // A call was dropped without being closed.
      val message = "A connection to ${connection.b.a.h} was leaked. " +
          "Did you forget to close a response body?"
      // The message is reported with the stack trace stored in the cleared reference, which shows
      // where the leaked call was made.
      n_2.a.j(callReference.a, message)

      references.removeAt(i)
      // Once any call leaks, the connection is flagged so that no new calls are placed on it.
      connection.j = true

      // No calls left: back-date the idle time by [a].
      if (references.isEmpty()) {
        connection.q = now - a
        return 0
      }
    }

    return references.size
  }
}
