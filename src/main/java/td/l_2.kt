/*
 * A RuntimeException that holds the first connect IOException in b, and initially in c as well.
 */
package td

import java.io.IOException

class l_2(firstConnectException: IOException) : RuntimeException(firstConnectException) {
  @JvmField val b: IOException = firstConnectException
  @JvmField var c: IOException = firstConnectException
}
