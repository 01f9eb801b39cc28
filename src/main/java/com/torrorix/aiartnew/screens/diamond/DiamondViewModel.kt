package com.torrorix.aiartnew.screens.diamond

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.format.DateUtils
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.torrorix.aiart.R
import com.torrorix.aiartnew.auth.UserAuth
import com.torrorix.aiartnew.extension.showToast
import com.torrorix.aiartnew.managers.ConfigManager
import com.torrorix.aiartnew.managers.DiamondsManager
import com.torrorix.aiartnew.network.ComfyUIAPIService
import com.torrorix.aiartnew.network.request.PurchaseRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Sells diamond packs through Play Billing and claims the timed free diamonds. It also receives
 * every purchase result as the billing listener.
 */
@HiltViewModel
class DiamondViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val comfyUIAPIService: ComfyUIAPIService,
    val diamondsManager: DiamondsManager,
    configManager: ConfigManager,
    val userAuth: UserAuth,
) : ViewModel(), PurchasesUpdatedListener {

    // the four packs on Google Play, by product id
    enum class DiamondPack(val productId: String) {
        /**
         * The product ids must match the in-app products configured on Google Play, or their
         * details never load.
         */
        Diamond500("diamond_500"), Diamond1500("diamond_1500"), Diamond4000("diamond_4000"), Diamond10000("diamond_10000")
    }

    /**
     * Keyed by product id. It is a snapshot map, so price rows recompose as details arrive.
     */
    val productDetails = mutableStateMapOf<String, ProductDetails>()
    /**
     * The config cooldown is in seconds and becomes an absolute time here. For example, 90 s at
     * time t gives t + 90 000 ms. Zero or a negative value makes the free claim available at once.
     */
    private var freeDiamondsAvailableAt by mutableLongStateOf(
        System.currentTimeMillis() + configManager.configResponse.accountInfo.freeDiamondsAvailableIn * 1000L
    )
    val showReferralCampaign = configManager.configResponse.appConfigInfo.campaignReferral50DiamondEnable

    /**
     * Registers this view model as the purchase listener, so every result of launchBillingFlow
     * arrives in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        // Product details are requested only after a successful setup. On any other result the map
        // stays empty, so prices stay null and buy returns early.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) queryProductDetails()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the billing connection together with the view model.
        billingClient.endConnection()
    }

    private fun queryProductDetails() {
        val products = DiamondPack.entries.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        // The response code is not checked. Whatever details come back are stored, and missing
        // ones simply stay absent.
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { _, detailsList -> detailsList.forEach { productDetails[it.productId] = it } }
    }

    /**
     * Null until details load, or when the product has no one-time offer.
     */
    fun priceOf(pack: DiamondPack): String? =
        productDetails[pack.productId]?.oneTimePurchaseOfferDetails?.formattedPrice

    fun buy(activity: Activity, pack: DiamondPack) {
        // With no details loaded, the tap is dropped without feedback.
        val details = productDetails[pack.productId] ?: return
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            ).build()
        )
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed flows carry nothing to credit.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Only PURCHASED entries are sent on. Pending ones are skipped here.
        purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach { purchase ->
            viewModelScope.launch {
                // A network or parsing failure is discarded, and the purchase is then never
                // consumed in this call.
                runCatching {
                    // the backend verifies the purchase with Google Play before it credits the pack
                    val response = comfyUIAPIService.purchaseDiamonds(
                        PurchaseRequest(purchase.products.first(), purchase.purchaseToken)
                    )
                    // The balance is replaced with the server's total, not incremented locally.
                    diamondsManager.diamonds = response.diamonds
                    // The purchase is consumed only when the server reports added diamonds, which
                    // lets the same pack be bought again. A result of zero leaves the purchase
                    // owned.
                    if (response.addedDiamonds > 0) {
                        billingClient.consumeAsync(
                            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                        ) { _, _ -> }
                    }
                }
            }
        }
    }

    /**
     * Reads the clock on every access. Nothing here makes it change on its own, so it is re-read
     * only when callers recompose.
     */
    val freeDiamondAvailable: Boolean get() = freeDiamondsAvailableAt <= System.currentTimeMillis()

    /**
     * For example, 3725 s left formats as 1:02:05. A negative remainder past the deadline clamps
     * to zero seconds.
     */
    val freeDiamondAvailableIn: String
        get() = DateUtils.formatElapsedTime(((freeDiamondsAvailableAt - System.currentTimeMillis()) / 1000).coerceAtLeast(0))

    /**
     * On success the server sets both the new balance and the next cooldown. On failure nothing
     * changes.
     */
    fun getFreeDiamonds() {
        viewModelScope.launch {
            runCatching { comfyUIAPIService.getFreeDiamonds() }.onSuccess {
                diamondsManager.diamonds = it.diamonds
                // The server gives seconds; this converts them to an absolute time in
                // milliseconds.
                freeDiamondsAvailableAt = System.currentTimeMillis() + it.freeDiamondsAvailableIn * 1000L
                if (it.addedDiamonds > 0) {
                    Toast.makeText(context, context.getString(R.string.d_diamond_added, it.addedDiamonds), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun copyDeviceId() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the localized "device id" string, and the clip content is the raw id.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.device_id), userAuth.deviceID))
        context.showToast(R.string.copied)
    }
}
