package app.donation.list

/** The states of the donation screen. */
sealed class DonationEvent {

    object LoadingEvent : DonationEvent()

    /** The store could not be reached: no products. */
    object EmptyEvent : DonationEvent()

    data class LoadedEvent(val skuDetailsList: List<DonationItem>) : DonationEvent()
}
