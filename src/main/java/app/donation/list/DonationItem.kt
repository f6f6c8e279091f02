package app.donation.list

/** A donation product: its store id and its price as the store shows it. */
data class DonationItem(val id: String, val price: String)
