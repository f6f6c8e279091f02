/*
 * Wraps the billing client for one-off donation purchases and exposes them as suspending calls.
 * Construction starts the connection, and its outcome completes connectedSignal. querySkuDetails
 * waits on that signal, loads the configured ids, fetches their details and caches them in
 * skuDetails. startDonation looks up a cached entry, launches the purchase flow and suspends until
 * onPurchasesUpdated or handlePurchase completes pendingResult. querySkuDetails must therefore
 * succeed before startDonation, or startDonation returns false.
 */
package app.billing

import analytics.EventTracker
import app.logging.Logger
import app.donation.list.DonationItem
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nrs.sankarsana.vCal.features.main.ActivityProvider

class BillingManager(
    private val activityProvider: ActivityProvider,
    private val productIds: DonationIdsLoader
) : PurchasesUpdatedListener {

    // Completed once a purchase started by startDonation has been acknowledged
    private var pendingResult: CompletableDeferred<Boolean>? = null

    /**
     * A CompletableDeferred keeps its first completion only, so a disconnect after a successful
     * setup does not change what querySkuDetails sees.
     */
    private val connectedSignal = CompletableDeferred<Boolean>()

    /**
     * Filled only by querySkuDetails and empty until then.
     */
    private var skuDetails: List<SkuDetails> = emptyList()

    /**
     * The client is built with the activity current at construction and connects immediately.
     */
    private val billingClient = BillingClient.newBuilder(activityProvider.activity).setListener(this).enablePendingPurchases().build().apply {
        startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // 0 is the OK response code
                when (billingResult.responseCode == 0) {
                    true -> {
                        Logger.d("Billing setup success")
                        connectedSignal.complete(true)
                    }

                    else -> connectedSignal.complete(false)
                }
            }

            override fun onBillingServiceDisconnected() {
                connectedSignal.complete(false)
                Logger.d("Disconnect")
            }
        })
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Logger.d("billingResult: $billingResult, purchases: $purchases")
        // A cancelled or failed purchase ends the waiting startDonation with false.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) pendingResult?.complete(false)

        // Acknowledgement runs in a new IO scope, so this callback returns at once; when purchases
        // is null nothing is acknowledged.
        CoroutineScope(Dispatchers.IO).launch {
            purchases?.forEach {
                handlePurchase(it)
            }
        }
    }

    private suspend fun handlePurchase(purchase: Purchase) {
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        withContext(Dispatchers.IO) {
            billingClient.acknowledge(acknowledgeParams)
        }
            .also {
                // Completes with true regardless of the acknowledge result code; if no donation is
                // waiting, pendingResult is null and nothing happens.
                pendingResult?.complete(true)
                Logger.d("handlePurchase result: $it")
            }
    }

    suspend fun startDonation(productId: String): Boolean {
        EventTracker.logEventWithParams("donation_purchase_start", mapOf("id" to productId))
        // An id that is not cached returns false without launching a flow, for example when
        // querySkuDetails has not run yet.
        val fetchedDetails = skuDetails.find { it.sku == productId } ?: return false
        val billingFlowParams =
            BillingFlowParams.newBuilder().setSkuDetails(fetchedDetails).build()
        // The deferred is published before the flow starts so handlePurchase can resume this call
        // with true.
        val pending = CompletableDeferred<Boolean>().also {
            pendingResult = it
        }
        // The launch response code is only logged and does not decide the result.
        val response =
            billingClient.launchBillingFlow(activityProvider.activity, billingFlowParams).responseCode
        Logger.d("response: $response")
        // Suspends until a purchase callback completes pending, with false for a non-OK update and
        // true after acknowledgement.
        val result = pending.await()
        // Drops the reference so later callbacks no longer reach this finished call's deferred.
        pendingResult = null
        EventTracker.logEventWithParams("donation_purchase_result", mapOf("result" to result, "id" to productId))
        return result
    }

    suspend fun querySkuDetails(): List<DonationItem>? {
        // If setup failed or the service disconnected first, returns null without loading ids.
        return if (connectedSignal.await()) {
            productIds.loadDonationIds()
                .let { SkuDetailsParams.newBuilder().setSkusList(it).setType("inapp").build() }
                .let {
                    withContext(Dispatchers.IO) {
                        billingClient.fetchSkuDetails(it)
                    }
                }
                ?.also { skuDetails = it }
                ?.map { DonationItem(it.sku, it.price) }
        } else null
    }

    // Suspending forms of the billing client's callback calls.
    private suspend fun BillingClient.acknowledge(params: AcknowledgePurchaseParams): BillingResult {
        val result = CompletableDeferred<BillingResult>()
        acknowledgePurchase(params) { result.complete(it) }
        return result.await()
    }

    private suspend fun BillingClient.fetchSkuDetails(params: SkuDetailsParams): List<SkuDetails>? {
        val result = CompletableDeferred<List<SkuDetails>?>()
        // The response code is ignored; only the details list, possibly null, is passed on.
        querySkuDetailsAsync(params) { _, details -> result.complete(details) }
        return result.await()
    }
}
