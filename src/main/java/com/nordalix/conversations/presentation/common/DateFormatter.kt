/*
 * Turns a timestamp into a short label relative to the injected current time: time alone for
 * today, the yesterday string wrapped around the time, weekday plus time within six days,
 * otherwise month and day. Day boundaries come from subtractDate, which moves now to midnight and
 * shifts it by a day offset; a null date gives an empty string.
 */
package com.nordalix.conversations.presentation.common

import com.nordalix.conversations.R
import javax.inject.Provider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class DateFormatter(
    private val stringLoader: StringLoader,
    private val currentDate: Provider<Date>
) {
    fun formatColloquialDate(date: Date?): String {
        if (date == null) {
            return ""
        }

        // Now is read once, so all three boundaries come from the same instant.
        val now = currentDate.get()
        val today = subtractDate(now, CURRENT_DAY)
        val yesterday = subtractDate(now, YESTERDAY)
        val week = subtractDate(now, WEEK)

        // With now Wednesday 15:30, the boundaries are Wednesday, Tuesday and the previous
        // Thursday at midnight, so Tuesday 20:00 takes the yesterday branch.
        return when {
            date.after(today) || date == today -> formatDate(date, "h:mm a")
            date.after(yesterday) || date == yesterday ->
                stringLoader.getString(R.string.yesterday_date, formatDate(date, "h:mm a"))
            date.after(week) || date == week -> formatDate(date, "EEE h:mm a")
            else -> formatDate(date, "MMM d, h:mm a")
        }
    }

    /**
     * Clearing minute, hour and second and forcing AM gives midnight in the default time zone; the
     * offset then moves whole days back, across month ends too.
     */
    private fun subtractDate(date: Date, daysToSubtract: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.AM_PM, Calendar.AM)
        calendar.add(Calendar.DATE, daysToSubtract)
        return calendar.time
    }

    companion object {
        private const val YESTERDAY = -1
        /**
         * Offsets are 0, -1 and -6 days.
         */
        private const val CURRENT_DAY = YESTERDAY + 1
        private const val WEEK = YESTERDAY - 5

        private fun formatDate(date: Date, format: String): String {
            return SimpleDateFormat(format, Locale.US).format(date)
        }
    }
}
