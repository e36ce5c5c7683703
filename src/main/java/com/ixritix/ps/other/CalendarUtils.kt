/*
 * Calendar helpers that map dates to positions in a day-indexed game list counted from a fixed
 * start date, limit which dates can be chosen, and format dates for display. Some extensions, such
 * as getPositionInGameList and addDay, change the receiver's fields in place, so pass a copy when
 * the original must stay intact.
 */
package com.ixritix.ps.other

import com.ixritix.ps.helper.AppPreferencesHelper
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Mutates the receiver to 23:59:59, then truncates the day difference: start plus 2 days at 10:00
 * becomes 2 days 23:59:59 and yields 2.
 */
fun Calendar.getPositionInGameList(): Int {
    val start = ixritixLiveScoreStartDate()

    this[Calendar.HOUR_OF_DAY] = 23
    this[Calendar.MINUTE] = 59
    this[Calendar.SECOND] = 59

    val differenceOfDays = this.timeInMillis - start.timeInMillis
    return TimeUnit.MILLISECONDS.toDays(differenceOfDays).toInt()
}

fun getTotalGameDates(): Int {
    val startCalendar = ixritixLiveScoreStartDate()
    val selfCalendar = Calendar.getInstance()

    // Whole days from the start to tomorrow 23:59:59, plus one; if today is the start day, 1 day
    // 23:59:59 truncates to 1, giving 2.
    val differenceOfDays = selfCalendar.tomorrow().timeInMillis - startCalendar.timeInMillis
    return (TimeUnit.MILLISECONDS.toDays(differenceOfDays) + 1).toInt()
}

fun getCalendarFromFirstDay(days: Int): Calendar {
    return ixritixLiveScoreStartDate().addDay(days)
}

/**
 * Inclusive count: equal instants give 0 + 1 = 1, and partial days truncate before the one is
 * added.
 */
fun Calendar.daysBetween(calendar: Calendar): Int {
    val differenceOfDays = this.timeInMillis - calendar.timeInMillis
    return (TimeUnit.MILLISECONDS.toDays(differenceOfDays) + 1).toInt()
}


fun ixritixLiveScoreStartDate(): Calendar {
    val start = Calendar.getInstance()
    start[Calendar.YEAR] = 2011
    start[Calendar.MONTH] = 9
    start[Calendar.DAY_OF_MONTH] = 25

    start[Calendar.HOUR_OF_DAY] = 0
    start[Calendar.MINUTE] = 0
    start[Calendar.SECOND] = 0
    start[Calendar.MILLISECOND] = 0
    return start
}

fun Calendar.tomorrow(): Calendar {
    // Built from the current time, not the receiver; addDay zeroes the hours and moves one day
    // ahead before the end-of-day time is set.
    return Calendar.getInstance().addDay().apply {
        this[Calendar.HOUR_OF_DAY] = 23
        this[Calendar.MINUTE] = 59
        this[Calendar.SECOND] = 59
    }
}

fun Calendar.isTomorrow():Boolean{
    return this.toYmd() == Calendar.getInstance().tomorrow().toYmd()
}

fun Calendar.isYesterday():Boolean{
    return this.toYmd() == Calendar.getInstance().addDay(-1).toYmd()
}

fun Calendar.isToday():Boolean{
    return this.toYmd() == Calendar.getInstance().toYmd()
}

/**
 * Zeroes hour, minute and second but keeps milliseconds, then shifts by days (negative goes back);
 * mutates and returns the receiver.
 */
fun Calendar.addDay(days: Int = 1): Calendar {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this.add(Calendar.DAY_OF_MONTH, days)
    return this
}



fun Calendar.isAvailableToSelect():Boolean{
    return !(this.before(ixritixLiveScoreStartDate())||this.after(Calendar.getInstance().tomorrow()))
}

fun Calendar.getLastSelectCalendar():Calendar{
    return AppPreferencesHelper.getLastSelectDateMillisecond().toCalendar()
}

fun Calendar.toYmd():String{
    // MONTH is zero-based, hence + 1; month index 2 and day 5 give the suffix 0305.
    var m = (this[Calendar.MONTH] + 1).toString()
    var d = this[Calendar.DAY_OF_MONTH].toString()

    if (m.length == 1) { m = "0$m" }
    if (d.length == 1) { d = "0$d" }

    return this[Calendar.YEAR].toString()+"$m$d"
}

fun Calendar.toShowStringOnGameList():String {
    var m = (this[Calendar.MONTH] + 1).toString()
    var d = this[Calendar.DAY_OF_MONTH].toString()

    if (m.length == 1) { m = "0$m" }
    if (d.length == 1) { d = "0$d" }

    var w = ""
    when (this[Calendar.DAY_OF_WEEK]) {
        Calendar.MONDAY -> w = "週一"
        Calendar.TUESDAY -> w = "週二"
        Calendar.WEDNESDAY -> w = "週三"
        Calendar.THURSDAY -> w = "週四"
        Calendar.FRIDAY -> w = "週五"
        Calendar.SATURDAY -> w = "週六"
        Calendar.SUNDAY -> w = "週日"
    }


    // Today is checked first, so at most one relative-day prefix goes before MM/dd and the weekday
    // label.
    var preStr = ""
    if (this.isToday()) {
        preStr = "今日 "
    } else if (this.isYesterday()) {
        preStr = "昨日 "
    } else if (this.isTomorrow()) {
        preStr = "明日 "
    }

    return preStr+"$m/$d"+" "+w
}

fun Long.toCalendar():Calendar{
    return Calendar.getInstance().apply { timeInMillis = this@toCalendar }
}

fun Calendar.isAbleToClearPinnedGamesCache(): Boolean{
    // True only before midnight seven days ago, so a date six days back is not yet clearable.
    return this.before(Calendar.getInstance().addDay(-7))
}
