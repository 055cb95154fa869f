package ads4

import android.widget.FrameLayout
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView

/** Where a native ad goes and how its template is styled (colours are ARGB ints). */
class NativeAdConfig(
    val nativeAdView: NativeAdView,
    val adFrame: FrameLayout,
    val loadingAdFrame: FrameLayout,
    val adSizeType: AdSizeType,
    val adUnitId: String,
    val backgroundColor: Int? = null,
    val cornerRadius: Float = 20f,
    val headlineColor: Int? = null,
    val borderWidth: Int = 0,
    val borderColor: Int = 0,
    val bodyColor: Int? = null,
    val ctaCornerRadius: Float = 0f,
    val ctaColor: Int? = null,
    val ctaTextColor: Int? = null
)
