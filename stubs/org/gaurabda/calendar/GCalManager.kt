/*
 * Stand-in for org.gaurabda.calendar.GCalManager, the app's native calendar engine (a JNI library
 * that cannot be had here). It answers the app's "q=calendar" query (app.gcal.GCalQueryBuilder)
 * for one month at a place by computing every day with simple standard astronomy:
 * - sunrise, sunset and solar noon by the NOAA solar formulas, arunodaya 96 minutes before sunrise;
 * - Sun and Moon longitudes by Meeus' low-precision series; tithi = elongation / 12 deg at sunrise,
 *   paksa from the tithi;
 * - masa: the sidereal sign of the Sun at the new moon that opens the month's bright half
 *   (Purusottama when the next new moon finds the Sun in the same sign), Gaurabda year counted from
 *   the month Visnu;
 * - Ekadasi fasts (Ekadasi tithi at sunrise, or the day it was skipped) with the next day's
 *   break-fast window (sunrise to the first third of daylight), caturmasya markers for the
 *   purnima (0), pratipat (1) and ekadasi (2) systems;
 * - moonrise and moonset by scanning the Moon's altitude through the local day.
 * Times are local clock time: the standard offset "lt" plus one hour while the "dst" rule
 * (startMonth x startWeek x startWeekday x startHour x endMonth x endWeek x endWeekday x endHour,
 * week 5 = last, weekday 0 = Sunday, all 0 = none) is in force. The answer is the XML that
 * app.festivals.CalendarXmlParser reads.
 */
package org.gaurabda.calendar

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan

class GCalManager private constructor() {

    /** Computes the days of the month the query asks for and returns them as XML. */
    fun nativeGCal4Query(query: String): String {
        val params = query.split('&').map { it.split('=', limit = 2) }.filter { it.size == 2 }.associate { it[0] to it[1] }
        require(params["q"] == "calendar") { "Unknown query: $query" }
        val place = Place(params.getValue("la").toDouble(), params.getValue("lo").toDouble(), parseOffset(params.getValue("lt")), DstRule.parse(params["dst"]))
        val first = LocalDate.of(params.getValue("ty").toInt(), params.getValue("tm").toInt(), params["td"]?.toInt() ?: 1)
        val count = params["tc"]?.toInt() ?: first.lengthOfMonth()
        return MonthComputation(place).toXml(first, count)
    }

    companion object {
        private val engine by lazy { GCalManager() }

        @JvmStatic
        fun getInstance(): GCalManager = engine

        /** "5E30" = UTC+5:30, "3W30" = UTC-3:30, in minutes. */
        private fun parseOffset(text: String): Int {
            val east = text.contains('E')
            val parts = text.split('E', 'W')
            val minutes = parts[0].toInt() * 60 + (parts.getOrNull(1)?.toIntOrNull() ?: 0)
            return if (east) minutes else -minutes
        }
    }
}

private class Place(val lat: Double, val lon: Double, val offsetMin: Int, val dst: DstRule)

private class DstRule(private val fields: IntArray?) {

    fun isDst(date: LocalDate): Boolean {
        if (fields == null || fields[0] == 0 || fields[4] == 0) return false
        val start = nth(date.year, fields[0], fields[1], fields[2])
        val end = nth(date.year, fields[4], fields[5], fields[6])
        return if (start < end) date >= start && date < end else date >= start || date < end
    }

    private fun nth(year: Int, month: Int, week: Int, weekday: Int): LocalDate {
        val dow = DayOfWeek.of(if (weekday % 7 == 0) 7 else weekday % 7)
        val first = LocalDate.of(year, month, 1)
        return if (week >= 5) first.with(TemporalAdjusters.lastInMonth(dow))
        else first.with(TemporalAdjusters.dayOfWeekInMonth(week.coerceAtLeast(1), dow))
    }

    companion object {
        fun parse(text: String?): DstRule =
            DstRule(text?.split('x')?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.size == 8 }?.toIntArray())
    }
}

/** One day at the place: local clock minutes of the Sun's events, tithi (0-29) at sunrise, masa and year. */
private class Day(
    val date: LocalDate, val offsetMin: Int, val sunrise: Double, val noon: Double, val sunset: Double,
    val tithi: Int, val masa: Int, val year: Int,
) {
    val gaura get() = tithi < 15
}

private class MonthComputation(private val place: Place) {
    private val days = HashMap<LocalDate, Day>()

    fun toXml(first: LocalDate, count: Int): String {
        val sb = StringBuilder("<calendar>\n")
        for (i in 0 until count) {
            val date = first.plusDays(i.toLong())
            val d = day(date)
            sb.append("<day date=\"").append(date.dayOfMonth).append(' ').append(MONTHS[date.monthValue - 1]).append(' ').append(date.year).append("\">")
            sb.append("<masa id=\"${d.masa}\" year=\"${d.year}\"/>")
            sb.append("<arunodaya time=\"${hm(d.sunrise - 96)}\"/><sunrise time=\"${hm(d.sunrise)}\"/>")
            sb.append("<noon time=\"${hm(d.noon)}\"/><sunset time=\"${hm(d.sunset)}\"/>")
            val (rise, set) = moonRiseSet(d)
            sb.append("<moon rise=\"${rise?.let(::hm) ?: "--:--"}\" set=\"${set?.let(::hm) ?: "--:--"}\"/>")
            sb.append("<paksa id=\"${if (d.gaura) 1 else 0}\"/>")
            sb.append("<tithiSunrise id=\"${if (d.tithi == 29) 16 else d.tithi % 15 + 1}\"/>")
            if (isFast(date)) {
                sb.append("<fast type=\"3\"/><festival id=\"${12 + d.masa * 2 + if (d.gaura) 1 else 0}\"/>")
            }
            if (isFast(date.minusDays(1))) {
                sb.append("<parana value=\"${hm(d.sunrise)}-${hm(d.sunrise + (d.sunset - d.sunrise) / 3)}\"/>")
            }
            caturmasya(date).forEach { (half, number, system) ->
                sb.append("<caturmasya half=\"$half\" number=\"$number\" system=\"$system\"/>")
            }
            sb.append("</day>\n")
        }
        return sb.append("</calendar>").toString()
    }

    /** Ekadasi fast: Ekadasi tithi at sunrise (the later day when it holds two sunrises), or the day it was skipped. */
    private fun isFast(date: LocalDate): Boolean {
        val t = day(date).tithi
        val before = day(date.minusDays(1)).tithi
        return ((t == 10 || t == 25) && day(date.plusDays(1)).tithi != t) || (t == 11 && before == 9) || (t == 26 && before == 24)
    }

    /** Markers (half, number 1-4, system) of the four caturmasya months (Sridhara to Damodara). */
    private fun caturmasya(date: LocalDate): List<Triple<String, Int, Int>> {
        val result = ArrayList<Triple<String, Int, Int>>()
        // pratipat system: whole months; purnima system: the same one day earlier
        for ((system, d) in listOf(1 to date, 0 to date.plusDays(1))) {
            val masa = day(d).masa
            if (masa in 3..6) {
                if (day(d.minusDays(1)).masa != masa) result.add(Triple("first", masa - 2, system))
                if (day(d.plusDays(1)).masa != masa) result.add(Triple("last", masa - 2, system))
            }
        }
        // ekadasi system: from one bright-half Ekadasi to the day before the next
        if (isFast(date) && day(date).gaura && day(date).masa in 2..5) result.add(Triple("first", day(date).masa - 1, 2))
        val next = date.plusDays(1)
        if (isFast(next) && day(next).gaura && day(next).masa in 3..6) result.add(Triple("last", day(next).masa - 2, 2))
        return result
    }

    private fun day(date: LocalDate): Day = days.getOrPut(date) {
        val jd0 = date.toEpochDay() + 2440587.5
        val offset = place.offsetMin + if (place.dst.isDst(date)) 60 else 0
        val rise = sunEvent(jd0, -1)
        val jdRise = jd0 + rise / 1440
        val elong = elongation(jdRise)
        val tithi = floor(elong / 12).toInt().coerceIn(0, 29)
        // the new moon opening the bright half this day belongs to
        val newMoon = newMoonNear(if (tithi < 15) jdRise - elong / 12.19 else jdRise + (360 - elong) / 12.19)
        val sign = sign(newMoon)
        val masa = if (sign(newMoonNear(newMoon + 29.53)) == sign) 12 else sign
        val nmDate = LocalDate.ofEpochDay(floor(newMoon - 2440587.5).toLong())
        val sidereal = siderealSun(newMoon)
        val year = nmDate.year - 1486 - if (nmDate.monthValue <= 4 && sidereal >= 180 && sidereal < 330) 1 else 0
        val set = sunEvent(jd0, 1)
        // midnight sun: the whole local day is daylight
        val polarDay = set - rise >= 1439
        Day(date, offset, if (polarDay) 0.0 else rise + offset, sunEvent(jd0, 0) + offset, if (polarDay) 1439.0 else set + offset, tithi, masa, year)
    }

    /** Minutes after 0h UT of [jd0]: sunrise (dir -1), solar noon (0) or sunset (1). */
    private fun sunEvent(jd0: Double, dir: Int): Double {
        var t = 720.0 - 4 * place.lon
        repeat(2) {
            val s = sun(jd0 + t / 1440)
            val noon = 720 - 4 * place.lon - s.eqTime
            val cosH = (cos(rad(90.833)) - sin(rad(place.lat)) * sin(s.decl)) / (cos(rad(place.lat)) * cos(s.decl))
            t = noon + dir * 4 * deg(acos(cosH.coerceIn(-1.0, 1.0)))
        }
        return t
    }

    /** Local clock minutes of moonrise and moonset on the day, null when there is none. */
    private fun moonRiseSet(d: Day): Pair<Double?, Double?> {
        val start = d.date.toEpochDay() + 2440587.5 - d.offsetMin / 1440.0
        var rise: Double? = null
        var set: Double? = null
        var prev = moonAltitude(start)
        for (i in 1..144) {
            val a = moonAltitude(start + i / 144.0)
            val minutes = (i - a / (a - prev)) * 10
            if (prev < 0 && a >= 0 && rise == null) rise = minutes
            if (prev >= 0 && a < 0 && set == null) set = minutes
            prev = a
        }
        return rise to set
    }

    /** Moon altitude above its rising altitude (parallax and refraction), degrees. */
    private fun moonAltitude(jd: Double): Double {
        val m = moon(jd)
        val eps = rad(23.4392911 - 0.0130042 * (jd - 2451545.0) / 36525)
        val l = rad(m.lon)
        val b = rad(m.lat)
        val ra = atan2(sin(l) * cos(eps) - tan(b) * sin(eps), cos(l))
        val dec = asin(sin(b) * cos(eps) + cos(b) * sin(eps) * sin(l))
        val hourAngle = rad(280.46061837 + 360.98564736629 * (jd - 2451545.0) + place.lon) - ra
        val alt = deg(asin(sin(rad(place.lat)) * sin(dec) + cos(rad(place.lat)) * cos(dec) * cos(hourAngle)))
        return alt - (0.7275 * deg(asin(6378.14 / m.dist)) - 0.5667)
    }
}

private class SunPos(val lon: Double, val decl: Double, val eqTime: Double)

private class MoonPos(val lon: Double, val lat: Double, val dist: Double)

/** NOAA: apparent longitude (deg), declination (rad), equation of time (min). */
private fun sun(jd: Double): SunPos {
    val t = (jd - 2451545.0) / 36525
    val l0 = norm(280.46646 + t * (36000.76983 + 0.0003032 * t))
    val m = rad(357.52911 + t * (35999.05029 - 0.0001537 * t))
    val e = 0.016708634 - t * (0.000042037 + 0.0000001267 * t)
    val c = sin(m) * (1.914602 - t * (0.004817 + 0.000014 * t)) + sin(2 * m) * (0.019993 - 0.000101 * t) + sin(3 * m) * 0.000289
    val omega = rad(125.04 - 1934.136 * t)
    val lambda = l0 + c - 0.00569 - 0.00478 * sin(omega)
    val eps = rad(23 + (26 + (21.448 - t * (46.815 + t * (0.00059 - t * 0.001813))) / 60) / 60 + 0.00256 * cos(omega))
    val y = tan(eps / 2) * tan(eps / 2)
    val l = rad(l0)
    val eq = y * sin(2 * l) - 2 * e * sin(m) + 4 * e * y * sin(m) * cos(2 * l) - 0.5 * y * y * sin(4 * l) - 1.25 * e * e * sin(2 * m)
    return SunPos(norm(lambda), asin(sin(eps) * sin(rad(lambda))), 4 * deg(eq))
}

/** Meeus ch. 47, main terms: longitude and latitude (deg), distance (km). */
private fun moon(jd: Double): MoonPos {
    val t = (jd - 2451545.0) / 36525
    val args = doubleArrayOf(
        rad(297.8501921 + 445267.1114034 * t), rad(357.5291092 + 35999.0502909 * t),
        rad(134.9633964 + 477198.8675055 * t), rad(93.2720950 + 483202.0175233 * t),
    )
    fun series(terms: IntArray, f: (Double) -> Double): Double {
        var sum = 0.0
        for (i in terms.indices step 5) {
            sum += terms[i] * f(terms[i + 1] * args[0] + terms[i + 2] * args[1] + terms[i + 3] * args[2] + terms[i + 4] * args[3])
        }
        return sum
    }
    val lon = 218.3164477 + 481267.88123421 * t + series(MOON_LON, ::sin) / 1e6
    return MoonPos(norm(lon), series(MOON_LAT, ::sin) / 1e6, 385000.56 + series(MOON_DIST, ::cos) / 1e3)
}

private fun elongation(jd: Double) = norm(moon(jd).lon - sun(jd).lon)

/** The conjunction nearest to [guess] (within about ten days). */
private fun newMoonNear(guess: Double): Double {
    var jd = guess
    repeat(6) {
        val e = elongation(jd)
        jd -= (if (e > 180) e - 360 else e) / 12.19
    }
    return jd
}

/** Sidereal (Lahiri-like) longitude of the Sun, deg. */
private fun siderealSun(jd: Double) = norm(sun(jd).lon - (23.853 + 0.013969 * (jd - 2451545.0) / 365.25))

/** Sidereal sign of the Sun: 0 Mesa ... 11 Mina, which is also the masa id of the month it opens. */
private fun sign(jd: Double) = (siderealSun(jd) / 30).toInt().coerceIn(0, 11)

private fun hm(minutes: Double): String {
    val m = Math.floorMod(minutes.roundToInt(), 1440)
    return "${m / 60}:${(m % 60).toString().padStart(2, '0')}"
}

private fun norm(deg: Double) = ((deg % 360) + 360) % 360
private fun rad(deg: Double) = deg * PI / 180
private fun deg(rad: Double) = rad * 180 / PI

private val MONTHS = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

// coefficient, then multiples of D, M, M', F
private val MOON_LON = intArrayOf(
    6288774, 0, 0, 1, 0, 1274027, 2, 0, -1, 0, 658314, 2, 0, 0, 0, 213618, 0, 0, 2, 0,
    -185116, 0, 1, 0, 0, -114332, 0, 0, 0, 2, 58793, 2, 0, -2, 0, 57066, 2, -1, -1, 0,
    53322, 2, 0, 1, 0, 45758, 2, -1, 0, 0, -40923, 0, 1, -1, 0, -34720, 1, 0, 0, 0,
    -30383, 0, 1, 1, 0, 15327, 2, 0, 0, -2, -12528, 0, 0, 1, 2, 10980, 0, 0, 1, -2,
    10675, 4, 0, -1, 0, 10034, 0, 0, 3, 0, 8548, 4, 0, -2, 0, -7888, 2, 1, -1, 0,
    -6766, 2, 1, 0, 0, -5163, 1, 0, -1, 0, 4987, 1, 1, 0, 0, 4036, 2, -1, 1, 0,
)
private val MOON_LAT = intArrayOf(
    5128122, 0, 0, 0, 1, 280602, 0, 0, 1, 1, 277693, 0, 0, 1, -1, 173237, 2, 0, 0, -1,
    55413, 2, 0, -1, 1, 46271, 2, 0, -1, -1, 32573, 2, 0, 0, 1, 17198, 0, 0, 2, 1,
)
private val MOON_DIST = intArrayOf(
    -20905355, 0, 0, 1, 0, -3699111, 2, 0, -1, 0, -2955968, 2, 0, 0, 0, -569925, 0, 0, 2, 0,
)
