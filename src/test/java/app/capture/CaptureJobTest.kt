/*
 * Drives the capture screen end to end under Robolectric. Each test opens the main screen, taps
 * the capture tab and feeds in a picture through the gallery picker, a hand-built camera frame or
 * the saved-photo callback. It then checks the crop screen, the recognised text, the translation,
 * copy, share, speech and the live-mode overlay. A local page server, started for each test
 * instance, answers for the online translator, and its URL becomes OnlineTranslateViewModel's base
 * URL. A MediaStore shadow decodes the real file behind a uri so the crop screen sees the imported
 * picture.
 */
package app.capture

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.Image
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import app.callbacks.ImageSavedCallback
import app.capture.ocr.FrameAnalyzer
import app.objects.DetectedObject
import app.translate.OnlineTranslateViewModel
import app.ui.actions.PhraseClickListener
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.common.simpleCropView.CropImageView
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import overlay2.TextBoxGraphic
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import servers.LoopbackServer
import servers.TranslatePageServer
import start.AppRobot

/** Robolectric's MediaStore answers any uri with a blank 100x100 bitmap; a device decodes the picture. */
@Implements(MediaStore.Images.Media::class)
class DecodingMediaStore {
    companion object {
        /**
         * Static because it shadows a static method; the bitmap is decoded from whatever stream
         * the resolver opens for the uri, such as the test's PNG file.
         */
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}

/**
 * NATIVE graphics mode makes Canvas draw real pixels, which the picture and frame helpers rely on;
 * the config installs the decoding MediaStore shadow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DecodingMediaStore::class])
class CaptureJobTest {
    /**
     * Runs each time JUnit builds an instance, which it does once per test method; port 0 lets the
     * server take a free port, and the translator's base URL is pointed at it.
     */
    private val server = TranslatePageServer.start(0).also { OnlineTranslateViewModel.baseUrl = LoopbackServer.baseUrl(it) }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Returns the activity together with the capture fragment, read as the nav host's primary
     * fragment once navigation has reached captureFragment.
     */
    private fun openCapture(): Pair<MainActivity, CaptureFragment> {
        val activity = AppRobot.openMainScreen().get()
        AppRobot.click(activity, R.id.capture)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.captureFragment }
        return activity to AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as CaptureFragment
    }

    /**
     * In object mode, a detection swaps the mode and shutter controls for the result panel, and
     * the cross button swaps them back.
     */
    @Test
    fun detectedObjectPanelReplacesTheCameraControlsUntilClosed() {
        val (activity, capture) = openCapture()
        val binding = capture.binding!!
        val controls = listOf(binding.tvText, binding.tvObject, binding.tvLive, binding.btnImageCapture, binding.btnImageImport)
        val panel = listOf(binding.timerText, binding.leftPanel, binding.flashView, binding.btnCross, binding.btnDone, binding.btnCopy, binding.btnShare, binding.btnSpeaker)
        // Collapses each group's isShown values to their distinct values, so listOf(true) means
        // every view in the group is shown and listOf(false) means none is.
        fun shown() = controls.map { it.isShown }.distinct() to panel.map { it.isShown }.distinct()
        assertEquals(listOf(true) to listOf(false), shown())
        AppRobot.click(activity, R.id.tvObject)
        // Feeds one detected object straight to PhraseClickListener kind 16: a "dog" label at 0.9
        // in the box (10,10)–(90,90).
        PhraseClickListener(16, capture, binding).invoke(listOf(DetectedObject(Rect(10, 10, 90, 90), listOf(DetectedObject.Label("dog", 0.9f)))))
        AppRobot.idle(100)
        assertEquals(listOf(false) to listOf(true), shown())
        AppRobot.click(activity, R.id.btnCross)
        assertEquals(listOf(true) to listOf(false), shown())
    }

    /** A white picture with [words] printed in its middle and "dog" in its top left corner, outside the first crop frame. */
    private fun picture(words: String?): Bitmap = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).also {
        val canvas = Canvas(it)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 56f; isAntiAlias = true; textAlign = Paint.Align.CENTER }
        // With null words the result is a blank white 800x400 picture, and the early return skips
        // both drawText calls.
        if (words == null) return@also
        // Centre-aligned at x=400, the middle of the 800-wide picture; baseline 220 sits just
        // below the vertical middle of 400.
        canvas.drawText(words, 400f, 220f, paint)
        // apply shrinks the same Paint to size 30, so "dog" is drawn smaller, centred on x=50 at
        // baseline 40.
        canvas.drawText("dog", 50f, 40f, paint.apply { textSize = 30f })
    }

    /** Taps the gallery button and answers the photo picker (the host has none) with [bitmap]; returns the picker's intent. */
    private fun importPicture(activity: MainActivity, bitmap: Bitmap): Intent {
        AppRobot.click(activity, R.id.btnImageImport)
        // The activity started for a result is the picker request; the test then plays the picker
        // and returns a PNG file uri as its result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // PNG is lossless, so the white background stays exactly white for the crop screen's pixel
        // check.
        val file = File(activity.cacheDir, "picked.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.newCropOcrFragment }
        // Waits for the crop view to report its image loaded, not only for navigation, because
        // callers read its drawable next.
        AppRobot.waitUntil { activity.findViewById<CropImageView>(R.id.cropImageView)?.isLoaded == true }
        return picker.intent
    }

    private fun cropScreen(activity: MainActivity) =
        AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as NewCropOcrFragment

    /** Robolectric's web view loads nothing: play the browser, fetch the page from the server and answer the page script. */
    private fun answerTranslationPage() {
        val online = MyApplication.getInstance().appComponent.translateOnlineProvider.get()
        // Waits up to 30 s until the shadow shows a WebViewClient on the translator's web view;
        // runCatching counts a failed read as not ready yet.
        AppRobot.waitUntil(30_000) { runCatching { shadowOf(online.webView).webViewClient != null }.getOrDefault(false) }
        val webView = online.webView
        AppRobot.answerTranslationPage(webView)
    }

    /**
     * A gallery picture opens the crop screen through the system photo picker, and the crop view
     * shows the bitmap at its 800x400 size.
     */
    @Test
    fun captureTabOpensCaptureScreenAndGalleryPictureOpensCrop() {
        val (activity, _) = openCapture()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewFinder)!!.visibility)
        val picker = importPicture(activity, picture("good morning"))
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.action)
        val shown = (cropScreen(activity).binding!!.cropImageView.drawable as BitmapDrawable).bitmap
        // Pixel (5, 395) is in the bottom-left corner, away from both drawn texts, so it must
        // still be white.
        assertEquals(listOf(800, 400, Color.WHITE), listOf(shown.width, shown.height, shown.getPixel(5, 395)))
    }

    /**
     * Full text flow: French is chosen as output, the imported picture is recognised as "good
     * morning" and translated to "bonjour" by the local page, and the result is then copied,
     * shared and spoken.
     */
    @Test
    fun printedWordsAreRecognisedTranslatedIntoChosenLanguageCopiedSharedAndSpoken() {
        val (activity, capture) = openCapture()
        // choose French as the output language on the capture screen
        capture.binding!!.outputSelectionLang.performClick()
        AppRobot.idle(700)
        AppRobot.pickLanguage(activity, "fr")
        // Checks the stored output language code and the label the screen shows, joined as "fr
        // FR".
        assertEquals("fr FR", capture.getAppPreferences().getNewOutputLanguage() + " " + capture.binding!!.tvOutputLang.text)

        importPicture(activity, picture("good morning"))
        val crop = cropScreen(activity)
        // In this flow, tapping btnWatchAd starts extraction; the latest dialog right after it is
        // kept to check later that the loading dialog has closed.
        AppRobot.click(activity, R.id.btnWatchAd)
        val loading = ShadowDialog.getLatestDialog()
        // Stops on either extracted text or a toast; if extraction failed, the assertion then
        // shows the toast's message in place of a bare null.
        AppRobot.waitUntil(30_000) { crop.extractedText != null || ShadowToast.getLatestToast() != null }
        assertEquals("good morning", crop.extractedText ?: ShadowToast.getTextOfLatestToast())
        answerTranslationPage()
        val binding = crop.binding!!
        AppRobot.waitUntil { binding.tvTranslation.visibility == View.VISIBLE }
        assertEquals("bonjour", binding.tvTranslation.text.toString())
        assertEquals(View.VISIBLE to false, binding.translateView.visibility to loading.isShowing)
        assertEquals(CropImageView.cropTop + 13f, binding.translateView.y)

        AppRobot.click(activity, R.id.btnCopy)
        assertEquals("bonjour", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        AppRobot.click(activity, R.id.btnShare)
        // The share tap starts a chooser, and the real share intent is its EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The share text puts each language code before its text, one per line: source en, then
        // target fr.
        assertEquals("en: good morning\nfr: bonjour", share.getStringExtra(Intent.EXTRA_TEXT))
        AppRobot.click(activity, R.id.btnSpeaker)
        assertEquals("bonjour", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    /**
     * A blank picture gives no text: the no-text message is toasted and the app navigates back to
     * the capture screen.
     */
    @Test
    fun pictureWithoutTextSaysNoTextFoundAndLeavesTheCrop() {
        val (activity, _) = openCapture()
        importPicture(activity, picture(null))
        AppRobot.click(activity, R.id.btnWatchAd)
        AppRobot.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.no_text_detected), ShadowToast.getTextOfLatestToast())
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.captureFragment }
    }

    /** A camera frame in YUV_420_888 (grey: luma only) of [bitmap], as CameraX hands it to the analyzer. */
    private fun frame(bitmap: Bitmap): ImageProxy {
        val (w, h) = bitmap.width to bitmap.height
        val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
        // Maps each pixel's red channel 0..255 to video-range luma 16..235: red 255 gives
        // 16+219=235 and red 0 gives 16; for the grey pixels drawn here, red equals brightness.
        val luma = ByteArray(w * h) { (16 + Color.red(pixels[it]) * 219 / 255).toByte() }
        fun plane(bytes: ByteArray, stride: Int) = object : Image.Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        // The chroma planes are quarter size (row stride w/2) and filled with byte -128, which is
        // 128 unsigned, the neutral chroma value, so the frame carries no colour.
        val chroma = ByteArray(w * h / 4) { (-128).toByte() }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = w
            override fun getHeight() = h
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane(luma, w), plane(chroma, w / 2), plane(chroma, w / 2))
            override fun close() {}
        }
        // Dynamic proxies implement the ImageInfo and ImageProxy interfaces; the info answers
        // getRotationDegrees with 0, the proxy answers getImage and getImageInfo, and any other
        // call returns null.
        val info = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageInfo::class.java)) { _, m, _ -> if (m.name == "getRotationDegrees") 0 else null }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) { "getImage" -> image; "getImageInfo" -> info; else -> null }
        } as ImageProxy
    }

    /**
     * Live mode: after camera access is granted through the app's dialog and the system request, a
     * hand-built frame reading "good morning" is analysed and drawn over the preview as one box
     * reading "buenos días". The saved-photo callback is then called directly with a photo file
     * and must open the crop screen on it.
     */
    @Test
    fun liveModeTranslatesTheWordsOfACameraFrameOverThePreview() {
        val (activity, capture) = openCapture()
        // no camera permission yet: the screen asks; "enable access" opens the system prompt, which the user allows
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<View>(R.id.btnEnableAccess)!!.performClick()
        AppRobot.idle(700)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The shadow grant comes before the result callback, so permission checks made from that
        // callback see CAMERA granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppRobot.idle(700)
        AppRobot.click(activity, R.id.tvLive)
        assertEquals(true to false, capture.isLiveMode to capture.isCameraReady)
        // CameraX finds no camera on the host (no frame, no preview): the frame is handed to the analyzer the screen binds
        val metrics = activity.resources.displayMetrics
        // A white shot the size of the screen with "good morning" centred; its text size is a
        // ninth of the width, so a 1080-pixel width gives 120.
        val shot = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888).also {
            Canvas(it).apply { drawColor(Color.WHITE) }.drawText("good morning", it.width / 2f, it.height / 2f,
                Paint().apply { textSize = it.width / 9f; textAlign = Paint.Align.CENTER; isAntiAlias = true })
        }
        // Reports Wi-Fi on the active network so a network check made during translation finds a
        // connection.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val overlay = capture.binding!!.graphicOverlay
        FrameAnalyzer(capture).analyze(frame(shot))
        AppRobot.waitUntil(30_000) { overlay.overlays.isNotEmpty() }
        val box = overlay.overlays.single() as TextBoxGraphic
        // The box's text field is not public, so reflection reads it; single() also requires
        // exactly one box on the overlay.
        assertEquals("buenos días", TextBoxGraphic::class.java.getDeclaredField("text").apply { isAccessible = true }.get(box))

        // text mode's shutter: with no camera bound there is no ImageCapture, the spinner shows and nothing is taken;
        // the saved photo is handed to the callback the shutter gives ImageCapture.takePicture
        AppRobot.click(activity, R.id.tvText)
        AppRobot.click(activity, R.id.btnImageCapture)
        assertEquals(View.VISIBLE to null, capture.binding!!.loadingProgressBar.visibility to capture.imageCapture)
        // Writes a JPEG of the test picture into the screen's output directory as image_1.jpg.
        val photo = File(capture.outputDirectory, "image_1.jpg").apply { outputStream().use { picture("good morning").compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // Calls ImageSavedCallback kind 9 with results whose saved uri is null, so the crop
        // screen's uri must come from the file given to the callback, as the last check asserts.
        ImageSavedCallback(9, photo, capture).onImageSaved(ImageCapture.OutputFileResults(null))
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.newCropOcrFragment && activity.findViewById<CropImageView>(R.id.cropImageView)?.isLoaded == true }
        assertEquals(Uri.fromFile(photo), cropScreen(activity).cropViewModel.imageUri)
    }
}
