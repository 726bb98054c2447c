/*
 * Runs RelativeDateFormatter on the Robolectric target context with the US locale, using dates
 * fixed at 21:30 a given number of days from now. Today and tomorrow come from string resources,
 * and other days are checked against SimpleDateFormat patterns in the same locale.
 */
package app.ui.format

import androidx.test.platform.app.InstrumentationRegistry
import com.jaldavex.sdk.helpers.DateFormatUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Event dates: today and tomorrow by name (with the time if asked), other days by pattern. */
@RunWith(RobolectricTestRunner::class)
class RelativeDateFormatterTest {
    /**
     * Taken when the test instance is built, before the test sets US, and restored after each
     * test.
     */
    private val saved = Locale.getDefault()

    @After fun restore() = Locale.setDefault(saved)

    @Test
    fun namesTodayAndTomorrowAndFormatsOtherDays() {
        Locale.setDefault(Locale.US)
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        val formatter = RelativeDateFormatter(context, DateFormatUtils())
        // The time is set first and the days added after, so every date keeps 21:30 and the
        // expected time text is known.
        fun inDays(days: Int) = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 21); set(Calendar.MINUTE, 30); add(Calendar.DAY_OF_YEAR, days)
        }.time

        // Today with time is the resource name, a space and HH:mm.
        assertEquals("${context.getString(R.string.today)} 21:30", formatter.formatRelativeDate(inDays(0), withTime = true))
        // Tomorrow without time is only its name.
        assertEquals(context.getString(R.string.tomorrow), formatter.formatRelativeDate(inDays(1)))
        val later = inDays(3)
        // Three days ahead without time gives the weekday, the day and the month name.
        assertEquals(SimpleDateFormat("EEEE d MMMM", Locale.US).format(later), formatter.formatRelativeDate(later))
        // With time, other days use the short dd/MM form, and no time appears.
        assertEquals(SimpleDateFormat("dd/MM", Locale.US).format(later), formatter.formatRelativeDate(later, withTime = true))
    }
}
