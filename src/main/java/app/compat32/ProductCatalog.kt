/*
 * Bundles several unrelated roles into one class, where the kind number picks the branch taken by
 * apply and create and the other interface methods answer the same way for every kind. For kind 3,
 * apply turns a captured image packet into a ProcessedImage. It reads EXIF from JPEG data and,
 * unless a device quirk is present, folds the remaining rotation into the size, crop rectangle and
 * sensor-to-buffer matrix. Instances also act as capture metadata that carries no information,
 * trim oversized stack traces and size a card's shadow padding from its elevation. The companion
 * supplies a store intent with a web fallback, Base64, hex and UTF-8 conversion to ByteSequence,
 * and a billing product lookup that reports misses to the billing listener.
 */
package app.compat32

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CaptureResult
import android.net.Uri
import android.util.Size
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.cardview.widget.CardView
import billing.BillingManager
import com.torrovel.languagetranslate.common.app.MyApplication
import com.android.billingclient.api.ProductDetails
import app.bytes.ByteSequence
import app.bytes.FilePath
import app.bytes.internal.HexDigits
import app.camera.CaptureMetadata
import app.camera.ExposureState
import app.camera.FocusMode
import app.camera.FocusState
import app.camera.MetadataBundle
import app.tasks.CaptureException
import app.card.CardHost
import app.checks.Checks
import app.common.ComponentRegistry
import app.common.ImagePacket
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.crash.StackTraceTrimmer
import app.defaults.CaptureDefaults
import app.flow.BlockAction
import app.functions.Operation
import app.imageinfo.ResultImageInfo
import app.imaging.ExifBuilder
import app.imaging.ExifInfo
import app.imaging.Transforms
import app.markers.Tagged
import app.media.ExifReader
import app.output.ProcessedImage
import app.quirks.DeviceQuirks
import app.ranges.RangeChecks
import app.registry.RegistryKey
import app.registry.TypedRegistry
import app.registry.entries.RegistryEntry
import app.services.DependentService
import app.services.ServiceDependency
import app.shapes.RoundedBackground
import app.shapes.ShadowMetrics
import app.state.DefaultInstance
import app.supply.InstanceSupplier
import views.ViewFinder
import app.versioning.Versioned
import com.funsol.fcm.FunsolFirebaseMessagingService
import com.funsol.iap.billing.model.ErrorType
import app.compat32.BillingSupplier as zzhe
import java.io.ByteArrayInputStream
import java.io.IOException

// kind selects which of the combined behaviours apply() and create() perform
class ProductCatalog(val kind: Int) : CaptureMetadata, StackTraceTrimmer, InstanceSupplier, Versioned, Operation,
    InstanceFactory, Tagged {

    /**
     * Fixes kind at 13; the service argument is not kept.
     */
    constructor(context: FunsolFirebaseMessagingService) : this(13)

    /**
     * Fixes kind at 1; the block argument is not kept.
     */
    constructor(block: BlockAction) : this(1)

    companion object {
        @JvmField
        var primaryInstance: ProductCatalog? = null

        @JvmField
        var secondaryInstance: ProductCatalog? = null

        // True unless the file name ends in ".class", compared without regard to case, so
        // "A.CLASS" also gives false.
        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            return !path.fileName().endsWith(".class", ignoreCase = true)
        }

        // The market: intent is resolved through MyApplication's package manager, so the
        // application instance must exist before this is called.
        @JvmStatic
        fun storeIntent(packageName: String): Intent {
            val intent: Intent = try {
                // With no store app to open it, the web link below is returned instead.
                Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".plus(packageName)))
                    .also { if (it.resolveActivity(MyApplication.getInstance().packageManager) == null) throw ActivityNotFoundException() }
            } catch (e: ActivityNotFoundException) {
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=".plus(packageName))
                )
            }
            return intent
        }

        // Accepts both the standard and the URL-safe alphabet; returns null for malformed input
        @JvmStatic
        fun decodeBase64(encoded: String): ByteSequence? {
            // Trailing '=' padding and whitespace are trimmed first, so limit is the length of the
            // meaningful prefix; "TWE=" gives limit 3.
            var limit = encoded.length
            while (limit > 0) {
                val c = encoded[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Six bits per character up to limit is an upper bound on the output, because interior
            // whitespace counts in limit but yields no bits; if fewer bytes are written the array
            // is cut down at the end. For limit 3 this is 18 / 8 = 2 bytes.
            val outSize = (limit * 6L / 8L).toInt()
            var out = ByteArray(outSize)
            var pos = 0
            var inCount = 0
            var word = 0
            var outCount = 0
            while (pos < limit) {
                // Maps ASCII codes to 6-bit values: A-Z to 0-25, a-z (minus 71) to 26-51, digits
                // (plus 4) to 52-61, '+' or '-' to 62 and '/' or '_' to 63. Interior whitespace is
                // skipped, and any other character returns null, including an '=' that is not in
                // the trailing run.
                var bits = encoded[pos].code
                if (bits in 65..90) {
                    bits -= 65
                } else if (bits in 97..122) {
                    bits -= 71
                } else if (bits in 48..57) {
                    bits += 4
                } else if (bits == 43 || bits == 45) {
                    bits = 62
                } else if (bits == 47 || bits == 95) {
                    bits = 63
                } else if (bits == 10 || bits == 13 || bits == 32 || bits == 9) {
                    pos++
                    continue
                } else {
                    return null
                }
                // word collects six bits per character; after every fourth character its low 24
                // bits are written out as three bytes, highest first, and toByte drops anything
                // above.
                word = bits or (word shl 6)
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            // Leftover characters decide the tail: one cannot form a byte, so the input is
            // rejected; two give one byte; three give two. For "TWE", T=19, W=22 and E=4 build
            // word 79236, and shifted left 6 that is 5071104, whose bytes at shifts 16 and 8 are
            // 77 and 97, the bytes of "Ma".
            when (inCount % 4) {
                1 -> return null
                // Two characters hold 12 bits; shifting left 12 puts their top eight bits at bits
                // 16-23.
                2 -> out[outCount++] = ((word shl 12) shr 16).toByte()
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            if (outCount != outSize) {
                out = out.copyOf(outCount)
            }
            return ByteSequence(out)
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteSequence {
            // Every byte needs two digits, so an odd-length string throws before anything is
            // decoded.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: ".plus(hex))
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (index in 0 until size) {
                val offset = index * 2
                // The first digit of each pair supplies the high four bits and the second is added
                // as the low four.
                val high = HexDigits.decode(hex[offset]) shl 4
                bytes[index] = (HexDigits.decode(hex[offset + 1]) + high).toByte()
            }
            return ByteSequence(bytes)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteSequence {
            val bytes = text.toByteArray(Charsets.UTF_8)
            val result = ByteSequence(bytes)
            // The source string is also stored on the result, next to its encoded bytes.
            result.utf8 = text
            return result
        }

        @JvmStatic
        fun findProductDetails(productId: String, offerId: String?, productType: String): ProductDetails? {
            // When the billing manager holds no product details at all, the listener, if one is
            // set, gets PRODUCT_NOT_EXIST and null is returned without searching.
            if (BillingManager.productDetailsList().isEmpty()) {
                BillingManager.billingListener?.onBillingError(ErrorType.PRODUCT_NOT_EXIST)
                return null
            }
            // The first match wins. A subscription matches when any of its offers has basePlanId
            // equal to productId and offerId equal to offerId, so a null offerId matches only an
            // offer whose offerId is null. An "inapp" product matches on productId alone, and any
            // other productType never matches.
            val productDetails = BillingManager.productDetailsList().firstOrNull { details ->
                if (details.productType == "subs") {
                    val offers = details.subscriptionOfferDetails
                    offers != null && offers.any { it.basePlanId == productId && it.offerId == offerId }
                } else {
                    details.productType == "inapp" && details.productId == productId
                }
            }
            // A failed search reports the same PRODUCT_NOT_EXIST error as an empty list, then
            // returns null.
            if (productDetails == null) {
                BillingManager.billingListener?.onBillingError(ErrorType.PRODUCT_NOT_EXIST)
            }
            return productDetails
        }

        @JvmStatic
        fun toByteSequence(bytes: ByteArray): ByteSequence {
            val length = bytes.size
            // The check covers offset 0 and the full length, and the array is then copied, so
            // later writes to the caller's array do not reach the returned sequence.
            RangeChecks.checkOffsetAndCount(bytes.size, 0, length)
            return ByteSequence(bytes.copyOfRange(0, length))
        }
    }

    override fun populateExif(builder: ExifBuilder) {
        // Filling the EXIF builder is handed to CaptureDefaults, with this object as the metadata
        // source.
        CaptureDefaults.populateExif(this, builder)
    }

    override fun apply(input: Any?): Any? {
        // Kind 3 turns an ImagePacket into a ProcessedImage; every other kind casts input to zzhe
        // and returns its zzc() result, so input of another type throws ClassCastException.
        when (kind) {
            3 -> {
                val packet = input as ImagePacket
                val image = packet.image
                val request = packet.request
                val exif: ExifInfo? = if (ViewFinder.isJpegFormat(image.format)) {
                    try {
                        // The whole first plane is copied for the EXIF reader. The buffer is
                        // rewound before the copy so a moved position cannot shorten it, and
                        // rewound again afterwards so later readers of the image start at the
                        // beginning.
                        val buffer = image.planes()[0].buffer()
                        buffer.rewind()
                        val bytes = ByteArray(buffer.capacity())
                        buffer.get(bytes)
                        val stream = ByteArrayInputStream(bytes)
                        val info = ExifInfo(ExifReader(stream))
                        image.planes()[0].buffer().rewind()
                        info
                    } catch (e: IOException) {
                        throw CaptureException("Failed to extract EXIF data.", e)
                    }
                } else {
                    null
                }
                // JPEG output is rotated by its EXIF orientation unless the device has the rotation-option quirk
                if (DeviceQuirks.registry.find(ImageCaptureRotationOptionQuirk::class.java) == null &&
                    ViewFinder.isJpegFormat(image.format)
                ) {
                    Checks.notNull(exif, "JPEG image must have exif.")
                    val size = Size(image.width, image.height)
                    // The rotation still to apply is the request's rotation minus what EXIF
                    // already records. With request 90 and EXIF 0 it is 90, a right-angle turn, so
                    // a 640x480 image is reported as 480x640; with request 90 and EXIF 90 it is 0
                    // and the size stays.
                    val rotation = request.rotationDegrees - exif!!.rotation()
                    val rotatedSize = if (Transforms.isRightAngleTurn(Transforms.normalizeDegrees(rotation))) {
                        Size(size.height, size.width)
                    } else {
                        size
                    }
                    // Maps the full source rectangle onto the rotated one by rotation degrees; the
                    // same matrix moves the crop rectangle and is appended to the sensor-to-buffer
                    // transform below.
                    val transform = Transforms.rectToRect(
                        RectF(0.0f, 0.0f, size.width.toFloat(), size.height.toFloat()),
                        RectF(0.0f, 0.0f, rotatedSize.width.toFloat(), rotatedSize.height.toFloat()),
                        rotation,
                        false
                    )
                    val cropRect = RectF(request.cropRect)
                    transform.mapRect(cropRect)
                    // Rotating can leave left above right or top below bottom, so the rectangle is
                    // sorted before it is rounded to whole pixels.
                    cropRect.sort()
                    val rect = Rect()
                    cropRect.round(rect)
                    val exifRotation = exif.rotation()
                    // The request's matrix is copied before postConcat, so the request itself is
                    // not changed.
                    val sensorToBuffer = Matrix(request.sensorToBufferTransform)
                    sensorToBuffer.postConcat(transform)
                    // Images without ResultImageInfo get a ProductCatalog of kind 4, whose
                    // metadata methods report no timestamp, no capture result and unknown states.
                    val metadata: CaptureMetadata = if (image.imageInfo() is ResultImageInfo) {
                        (image.imageInfo() as ResultImageInfo).captureMetadata
                    } else {
                        ProductCatalog(4)
                    }
                    image.format
                    // In this branch the result carries the EXIF rotation as its rotation, not the
                    // request's.
                    return ProcessedImage(image, exif, image.format, rotatedSize, rect, exifRotation, sensorToBuffer, metadata)
                }
                // Without the rotation step, the request's crop rectangle, rotation and matrix
                // pass through unchanged, and the size is the image's own.
                val cropRect = request.cropRect
                val metadata: CaptureMetadata = if (image.imageInfo() is ResultImageInfo) {
                    (image.imageInfo() as ResultImageInfo).captureMetadata
                } else {
                    ProductCatalog(4)
                }
                val rotationDegrees = request.rotationDegrees
                val sensorToBuffer = request.sensorToBufferTransform
                val size = Size(image.width, image.height)
                // A JPEG reaches this point only when the rotation-option quirk is present, and
                // EXIF is still required then.
                if (ViewFinder.isJpegFormat(image.format)) {
                    Checks.notNull(exif, "JPEG image must have Exif.")
                }
                return ProcessedImage(image, exif, image.format, size, cropRect, rotationDegrees, sensorToBuffer, metadata)
            }
            else -> return (input as zzhe<*>).zzc()
        }
    }

    override fun tagBundle(): MetadataBundle {
        return MetadataBundle.EMPTY
    }

    override fun version(): Int {
        return 1
    }

    override fun create(container: DependencyContainer): Any {
        // Kind 18 builds a DependentService from the registry's ServiceDependency; any other kind
        // builds a TypedRegistry over RegistryKey from the registered RegistryEntry. The container
        // must be a ComponentRegistry, or the cast throws.
        return when (kind) {
            18 -> DependentService((container as ComponentRegistry).lookup(ServiceDependency::class.java))
            else -> TypedRegistry(
                RegistryKey::class.java,
                (container as ComponentRegistry).lookup(RegistryEntry::class.java)
            )
        }
    }

    override fun newInstance(): Any {
        // Each call returns a new DefaultInstance; nothing is cached.
        return DefaultInstance()
    }

    /**
     * These metadata answers do not depend on kind: the timestamp is -1, there is no
     * CaptureResult, and focus mode, focus state and exposure state are UNKNOWN.
     */
    override fun getTimestamp(): Long {
        return -1L
    }

    override fun captureResult(): CaptureResult? {
        return null
    }

    override fun focusMode(): FocusMode {
        return FocusMode.UNKNOWN
    }

    override fun focusState(): FocusState {
        return FocusState.UNKNOWN
    }

    override fun exposureState(): ExposureState {
        return ExposureState.UNKNOWN
    }

    override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // A trace of up to 1024 frames is returned as the same array, not a copy.
        if (elements.size <= 1024) {
            return elements
        }
        // Keep the first and the last 512 frames
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        // With 1500 frames, indices 0-511 fill the front half and 988-1499 the back half, and the
        // 476 frames in between are dropped.
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }

    fun setMaxElevation(host: CardHost, elevation: Float) {
        // Both casts require the host's background to be a RoundedBackground and its view to be a
        // CardView.
        val background = host.background as RoundedBackground
        val cardView = host.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The background is updated only when the elevation or either CardView padding flag
        // differs from what it holds; then its bounds are recomputed and it is redrawn.
        if (elevation != background.elevation || background.useCompatPadding != useCompatPadding ||
            background.preventCornerOverlap != preventCornerOverlap
        ) {
            background.elevation = elevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Shadow padding follows the CardView's compat-padding flag. It is zero when the flag is
        // off. Otherwise it is the ShadowMetrics padding for the background's elevation and
        // radius, rounded up, with the horizontal value on left and right and the vertical value
        // on top and bottom.
        if (!cardView.useCompatPadding) {
            host.setShadowPadding(0, 0, 0, 0)
        } else {
            val current = host.background as RoundedBackground
            val currentElevation = current.elevation
            val radius = current.radius
            val horizontal = Math.ceil(
                ShadowMetrics.horizontalPadding(currentElevation, radius, cardView.preventCornerOverlap).toDouble()
            ).toInt()
            val vertical = Math.ceil(
                ShadowMetrics.verticalPadding(currentElevation, radius, cardView.preventCornerOverlap).toDouble()
            ).toInt()
            host.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }
}
