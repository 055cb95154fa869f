/*
 * Sets the JVM default time zone to Asia/Omsk and expects TimeZoneChecker.containsRussiaTimeZone
 * to return true.
 */
package app.ads.manager

import java.util.TimeZone
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeZoneCheckerTest {
    @Test
    fun regionOfARussianZoneCountsWhateverItsPrefix() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Omsk"))
        assertTrue(TimeZoneChecker.containsRussiaTimeZone())
    }
}
