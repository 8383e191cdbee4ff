/*
 * Formats and converts date and time strings with SimpleDateFormat, building a new formatter on
 * every call and keeping no state. Some methods format the current moment in the device zone.
 * Others read a date and time given on the Rome clock, or a UTC timestamp shaped
 * yyyy-MM-ddTHH:mm:ssZ, and render the time or the date in the device zone. A failed conversion
 * returns the input, null or an empty string, depending on the method.
 */
package ru.cyvarix.footballwcinfo.util

import com.pawegio.kandroid.d
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * 24*60*60*1000 is 86,400,000 ms per day; times 7 gives 604,800,000, and the extra 1000 makes
     * 604,801,000 ms.
     */
    private const val millsInWeek = 24 * 60 * 60 * 1000 * 7 + 1000

    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val c = Calendar.getInstance()
        return sdf.format(c.time)
    }

    /**
     * The pattern goes straight to SimpleDateFormat, so a malformed one throws
     * IllegalArgumentException to the caller.
     */
    fun getCurrentDate(pattern: String): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        val c = Calendar.getInstance()
        return sdf.format(c.time)
    }

    /**
     * Adds one week (plus a second) to the current time and formats it as yyyy-MM-dd.
     */
    fun getCurrentDatePlusWeek(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val d = Date()
        val c = Calendar.getInstance()
        d.time = c.timeInMillis + millsInWeek
        return sdf.format(d.time)
    }

    /**
     * Reads date as yyyy-MM-dd and time as HH:mm on the Rome clock and returns HH:mm on the device
     * clock; with Rome at UTC+2 and the device at UTC+3, 18:00 becomes 19:00.
     */
    fun convertToLocalTime(date: String, time: String): String {
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("Europe/Rome")
            val value: Date = formatter.parse(date + " " + time)

            d("Was: " + formatter.format(value))

            val dateFormatter = SimpleDateFormat("HH:mm", Locale.US)
            dateFormatter.timeZone = TimeZone.getDefault()
            d("TimeZone ${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)}; Timezone id : ${TimeZone.getDefault()
                    .id}")
            return dateFormatter.format(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, such as unparsable input, so the caller gets back the
        // original time text.
        return time
    }

    fun convertToLocalDate(date: String, time: String): String {
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("Europe/Rome")
            val value: Date = formatter.parse(date + " " + time)

            d("Was: " + formatter.format(value))

            // The day can change here: 23:30 in Rome at UTC+2 is 00:30 of the next day on a UTC+3
            // device.
            val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.US)
            dateFormatter.timeZone = TimeZone.getDefault()
            d("TimeZone ${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)}; Timezone id : ${TimeZone.getDefault()
                    .id}")
            return dateFormatter.format(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The fallback keeps the yyyy-MM-dd input, not the dd.MM.yyyy shape that a successful call
        // returns.
        return date
    }

    fun toISO8601UTC(date: Date): String {
        val tz = TimeZone.getTimeZone("UTC")
        // The quoted 'Z' is a literal letter; the output is in UTC only because of the zone set on
        // the formatter.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        df.setTimeZone(tz)
        return df.format(date)
    }

    /**
     * Only text with a literal Z right after the seconds parses; a numeric offset such as +03:00
     * or fractional seconds throw ParseException, which yields null.
     */
    fun fromISO8601UTC(dateStr: String): Date? {
        val tz = TimeZone.getTimeZone("UTC")
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        df.timeZone = tz

        try {
            return df.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    fun fromISO8601UTCToLocalDate(dateStr: String): String {
        try {
            val tz = TimeZone.getTimeZone("UTC")
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            df.timeZone = tz
            val value = df.parse(dateStr)

            val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.US)
            dateFormatter.timeZone = TimeZone.getDefault()
            d("Was: $dateStr")
            d("TimeZone ${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)}; Timezone id : ${TimeZone.getDefault()
                    .id}")
            return dateFormatter.format(value)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Only ParseException is caught here, and a failure returns an empty string rather than
        // the input.
        return ""
    }

    fun fromISO8601UTCToLocalTime(dateStr: String): String {
        try {
            val tz = TimeZone.getTimeZone("UTC")
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            df.timeZone = tz
            val value = df.parse(dateStr)

            val dateFormatter = SimpleDateFormat("HH:mm", Locale.US)
            dateFormatter.timeZone = TimeZone.getDefault()
            d("Was: $dateStr")
            d("TimeZone ${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)}; Timezone id : ${TimeZone.getDefault()
                    .id}")
            return dateFormatter.format(value)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }
}
