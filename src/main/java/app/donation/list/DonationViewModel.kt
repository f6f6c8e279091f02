/*
 * Turns product loading into a cold flow that emits LoadingEvent and then either EmptyEvent or
 * LoadedEvent. A click starts a donation, and events emits only when startDonation returns true.
 */
package app.donation.list

import androidx.lifecycle.ViewModel
import app.billing.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DonationViewModel(private val controller: BillingManager) : ViewModel() {

    /**
     * Eventflow für pushen erfolgter events (nur donation)
     */
    val events = MutableSharedFlow<Unit>()

    val state: Flow<DonationEvent> = flow {
        emit(DonationEvent.LoadingEvent)

        val skuDetailsList = controller.querySkuDetails()

        when (skuDetailsList) {
            // Only a null result maps to EmptyEvent, so an empty list still produces LoadedEvent.
            null -> emit(DonationEvent.EmptyEvent)
            else -> emit(DonationEvent.LoadedEvent(skuDetailsList))
        }
    }

    fun onItemClick(id: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val donationPerformed = controller.startDonation(id)
            if (!donationPerformed) return@launch
            events.emit(Unit)
        }
    }
}
