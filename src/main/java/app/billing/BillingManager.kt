package app.billing

import activity.ActivityProvider
import analytics.EventTracker
import app.donation.list.DonationItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import r5.c_2
import r5.d_2
import r5.e_2
import r5.h_2

class BillingManager(
    private val activityProvider: ActivityProvider,
    private val productIds: DonationIdsLoader
) : h_2 {

    // Completed once a purchase started by startDonation has been acknowledged
    private var pendingResult: CompletableDeferred<Boolean>? = null

    /**
     * Only the first complete() takes effect, so whichever setup outcome arrives first is kept for
     * every later querySkuDetails call.
     */
    private val connectedSignal = CompletableDeferred<Boolean>()

    private var skuDetails: List<SkuDetails> = emptyList()

    private val billingClient = BillingClient.newBuilder(activityProvider.activity).setListener(this).enablePendingPurchases().build().apply {
        startConnection(object : d_2 {
            override fun a(billingResult: BillingResult) {
                // 0 is the OK response code
                when (billingResult.responseCode == 0) {
                    true -> {
                        Logger.d("Billing setup success")
                        connectedSignal.complete(true)
                    }

                    else -> {}
                }
            }

            override fun b() {
                connectedSignal.complete(false)
                Logger.d("Disconnect")
            }
        })
    }

    override fun a(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Logger.d("billingResult: $billingResult, purchases: $purchases")

        CoroutineScope(Dispatchers.IO).launch {
            // A null purchase list means nothing is acknowledged.
            purchases?.forEach {
                handlePurchase(it)
            }
        }
    }

    private suspend fun handlePurchase(purchase: Purchase) {
        val acknowledgeParams = e_2.b().b(purchase.b()).a()
        withContext(Dispatchers.IO) {
            c_2.c(billingClient, acknowledgeParams)
        }
            .also {
                pendingResult?.complete(true)
                Logger.d("handlePurchase result: $it")
            }
    }

    suspend fun startDonation(productId: String): Boolean {
        EventTracker.logEventWithParams("donation_purchase_start", mapOf("id" to productId))
        // Details come from the last querySkuDetails call; an id not among them returns false
        // without opening the purchase flow.
        val fetchedDetails = skuDetails.find { it.sku == productId } ?: return false
        val billingFlowParams =
            BillingFlowParams.newBuilder().setSkuDetails(fetchedDetails).build()
        val response =
            billingClient.launchBillingFlow(activityProvider.activity, billingFlowParams).responseCode
        Logger.d("response: $response")
        // The deferred is published before suspending so handlePurchase can resume this call with
        // true.
        val result = CompletableDeferred<Boolean>().also {
            pendingResult = it
        }.await()
        // Cleared afterwards so a later purchase callback has no finished request left to
        // complete.
        pendingResult = null
        EventTracker.logEventWithParams("donation_purchase_result", mapOf("result" to result, "id" to productId))
        return result
    }

    suspend fun querySkuDetails(): List<DonationItem>? {
        // Suspends until the connection outcome is known; false yields null.
        return if (connectedSignal.await()) {
            productIds.loadDonationIds()
                .let { SkuDetailsParams.newBuilder().setSkusList(it).setType("inapp").build() }
                .let {
                    withContext(Dispatchers.IO) {
                        c_2.d(billingClient, it)
                    }
                }
                .a()
                ?.also { skuDetails = it }
                ?.map { DonationItem(it.sku, it.price) }
        } else null
    }
}
