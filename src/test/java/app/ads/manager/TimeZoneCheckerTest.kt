package app.ads.manager

import java.util.TimeZone
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until MyApplication is in the build
class TimeZoneCheckerTest {
    @Test
    fun regionOfARussianZoneCountsWhateverItsPrefix() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Omsk"))
        assertTrue(TimeZoneChecker.containsRussiaTimeZone())
    }
}
