package export

/**
 * The export screen's choices: [itemIndex] is a position in the destination list, [monthCount] the
 * number of months, [filter] the kind of days.
 */
data class ExportSettings(
    val itemIndex: Int,
    val monthCount: Int,
    val filter: ExportFilter,
) {
    val remoteCalendarIndex: Int get() = itemIndex

    val monthAmount: Int get() = monthCount

    val months: Int get() = monthCount
}
