package g2

import android.content.Context
import app.billing.LogTag
import com.funsol.iap.billing.model.ProductPriceInfo

/** The prices the store reported for the app's products. */
class PricePreferences(private val context: Context) {
    /**
     * The middle argument is always null here, and offerId may be null too.
     */
    fun getProductPriceInfo(productId: String, offerId: String?): ProductPriceInfo? =
        LogTag.priceInfo(productId, null, offerId)
}
