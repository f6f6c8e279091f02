package app.billing

import kotlinx.coroutines.delay

/**
 * Provides a fixed list of donation product ids after a short delay.
 */
class DonationIdsLoader {

    suspend fun loadDonationIds(): List<String?> {
        // Fixed 500 ms wait, then the same six ids on every call.
        delay(500)
        return listOf(
            "donation_0",
            "donation_2",
            "donation_3",
            "donation_5",
            "donation_6",
            "donation_7",
        )
    }
}
