package app.timezone

/**
 * Maps a timezone name given by the web service to the name the bundled timezones table uses for
 * the same zone. Names without an entry are used as given.
 */
class NamesFix {

    fun fix(name: String): String = ALIASES[name] ?: name

    private companion object {
        /** Old and new IANA names of one zone; the bundled table keeps the older ones. */
        val ALIASES = mapOf(
            "Asia/Kolkata" to "Asia/Calcutta",
            "Asia/Kathmandu" to "Asia/Katmandu",
            "Asia/Ho_Chi_Minh" to "Asia/Saigon",
            "Asia/Yangon" to "Asia/Rangoon",
            "Europe/Kyiv" to "Europe/Kiev",
            "America/Nuuk" to "America/Godthab",
            "Atlantic/Faroe" to "Atlantic/Faeroe",
            "Pacific/Chuuk" to "Pacific/Truk",
            "Pacific/Pohnpei" to "Pacific/Ponape",
            "Pacific/Kanton" to "Pacific/Enderbury",
            "America/Argentina/Buenos_Aires" to "America/Buenos_Aires",
            "America/Indiana/Indianapolis" to "America/Indianapolis",
            "America/Kentucky/Louisville" to "America/Louisville",
        )
    }
}
