package export

/**
 * Which days an export carries besides the break-fast times. Stored in preferences by name.
 */
enum class ExportFilter {
    EkadasiOnly,
    FestivalAndEkadasi,
    AllEvents,
}
