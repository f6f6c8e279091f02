package export

/**
 * The export screen's choices: [itemIndex] is a position in the destination list, [mount] the
 * number of months, [filter] the kind of days.
 */
data class ExportSettings(
    val itemIndex: Int,
    val mount: Int,
    val filter: ExportFilter,
) {
    val remoteCalendarIndex: Int get() = itemIndex

    val monthAmount: Int get() = mount

    val months: Int get() = mount
}
