/*
 * Reads an image URI from a shared companion field, runs ML Kit text recognition on it, and builds
 * a transparent overlay where each detected block is covered in white and redrawn with a
 * translation scraped from Google Translate's mobile page. onCreate shows a non-cancelable dialog
 * and calls recognizeText. Its success listener decodes and re-compresses the image, prepares the
 * paints, then hands the blocks to translateBlocks. That method fetches one translation per block
 * on an IO coroutine and switches to the main thread to draw and update views. Recognized and
 * translated text accumulate in static fields that onCreate resets.
 */
package com.solmerio.translator_android.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.solmerio.translator_android.BaseActivity
import com.solmerio.translator_android.MainActivity
import com.solmerio.translator_android.data.LanguageManager
import com.solmerio.translator_android.databinding.ActivityOcrBinding
import com.solmerio.translator_android.utils.SingleClickListener
import com.torrovel.languagetranslate.speakandtranslate.R
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class OcrActivity : BaseActivity() {

    private lateinit var binding: ActivityOcrBinding
    /**
     * White fill that blanks each block's area on the overlay, so the original text under it is
     * hidden when the overlay is shown over the image.
     */
    private val blockPaint: Paint = Paint()
    /**
     * Paint used by the StaticLayout that draws each translation; its size is set per block from
     * that block's first line height.
     */
    private lateinit var textPaint: TextPaint
    private lateinit var paintText: Paint
    private lateinit var tempBitmap: Bitmap //overlay with the translated text
    private lateinit var compressedBitmap: Bitmap //compressed copy of the picked image
    /**
     * Draws onto tempBitmap; shared by every block iteration and by drawLayout.
     */
    private lateinit var tempCanvas: Canvas

    /**
     * Progress dialog shown in onCreate and dismissed on finishing or on any failure path, each
     * time guarded by isFinishing and isShowing.
     */
    private lateinit var dialog: Dialog
    private var translateJob: Job? = null

    companion object {
        /**
         * Must be set before this activity starts; onCreate finishes at once with a failure toast
         * when it is null.
         */
        var imageUri: Uri? = null
        /**
         * Static, so it outlives the activity; blocks are appended with no separator between them.
         */
        var sourceText = ""
        var translatedText = ""
        /**
         * Set to true just before MainActivity is launched from the back-to-home button.
         */
        var mainLaunched = false
        var unusedInt = 0
    }

    // Draws the laid out StaticLayout onto the canvas, shifted by the given translation.
    private fun drawLayout(layout: StaticLayout, canvas: Canvas, translationX: Float, translationY: Float) {
        // Saving and restoring keeps the translate from leaking into later draws on the same
        // shared canvas, and finally restores it even if draw throws.
        val saveCount = canvas.save()
        canvas.translate(translationX, translationY)
        try {
            layout.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }


    private fun recognizeText(imageUri: Uri) {
        val image: InputImage
        // fromFilePath can throw synchronously; that case is caught by the try in onCreate, not by
        // the failure listener below.
        image = InputImage.fromFilePath(this, imageUri)

        val recognizer: TextRecognizer = TextRecognition.getClient()
        // The result arrives asynchronously through the task listeners, so onCreate returns before
        // any block is handled.
        recognizer.process(image)
            .addOnSuccessListener { text: Text ->
                //if no text in image
                if (text.textBlocks.size == 0) {
                    Toast.makeText(this, getString(R.string.no_text_detected), Toast.LENGTH_SHORT).show()
                    if (!isFinishing && dialog.isShowing) {
                        dialog.dismiss()
                    }
                    finish()
                } else {
                    // ImageDecoder is used on API 28 and above, with the MediaStore bitmap loader
                    // on older versions.
                    val bitmap: Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source: ImageDecoder.Source = ImageDecoder.createSource(contentResolver, imageUri)
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                    }
                    val bos = ByteArrayOutputStream()
                    // The JPEG round trip at quality 50 yields compressedBitmap with the same
                    // width and height, so the overlay built next lines up pixel for pixel with
                    // it.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
                    val bb = bos.toByteArray()
                    compressedBitmap = BitmapFactory.decodeStream(ByteArrayInputStream(bb))
                    // A new ARGB_8888 bitmap starts fully transparent, so only the painted blocks
                    // hide the original image beneath.
                    tempBitmap = Bitmap.createBitmap(compressedBitmap.width, compressedBitmap.height, Bitmap.Config.ARGB_8888)
                    tempCanvas = Canvas(tempBitmap)
                    // The full decoded bitmap is no longer needed once compressedBitmap has been
                    // decoded from the JPEG bytes.
                    bitmap.recycle()

                    val blocks: List<Text.TextBlock> = text.textBlocks

                    blockPaint.color = Color.WHITE
                    blockPaint.strokeWidth = 10f
                    blockPaint.style = Paint.Style.FILL

                    // setup new text
                    paintText = Paint(Paint.ANTI_ALIAS_FLAG)
                    paintText.color = Color.BLACK
                    paintText.style = Paint.Style.FILL

                    // setup text paint
                    textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                    textPaint.color = Color.BLACK
                    textPaint.style = Paint.Style.FILL

                    translateBlocks(blocks)
                }
            }
            .addOnFailureListener {
                //if can't recognize text
                Toast.makeText(this, getString(R.string.regonizer_failed), Toast.LENGTH_SHORT).show()
                if (!isFinishing && dialog.isShowing) {
                    dialog.dismiss()
                }
                finish()
            }
    }

    private fun translateBlocks(list: List<Text.TextBlock>) {
        // The job is kept so onDestroy can cancel the loop before the bitmaps are recycled.
        translateJob = CoroutineScope(Dispatchers.IO).launch {
            // Blocks are handled one after another, each with its own blocking network request on
            // the IO dispatcher.
            for (block in list) {
                //source field content
                sourceText += block.text

                //remove text background
                tempCanvas.drawRect(block.boundingBox!!, blockPaint)

                //new text paint for text size
                var textHeight: Int
                // Text size comes from the first line's box height times 0.7; for a box with top
                // 100 and bottom 140 the height is 40, giving 28f. When the box is null, the size
                // from the previous block is kept.
                val rect: Rect? = block.lines[0].boundingBox
                if (rect != null) {
                    textHeight = rect.bottom - rect.top
                    paintText.textSize = (textHeight * 0.7).toFloat()
                    textPaint.textSize = (textHeight * 0.7).toFloat()
                    Log.i("paint_text_size", "new: " + paintText.textSize.toString())
                }

                val targetLanguage = LanguageManager.languages[LanguageManager.targetLanguageIndex].code
                // sl=auto lets the service detect the source language, while tl picks the language
                // selected in LanguageManager.
                val url = "https://translate.google.com/m?hl=en&sl=auto&tl=$targetLanguage&ie=UTF-8&prev=_m"
                Log.i("a5_issue", "url = $url")

                try {
                    // '#' is sent as a space
                    val textParam = if (block.text.contains('#'))
                    {
                        // The text is trimmed either way, and any '#' is replaced so the query
                        // carries a space there instead.
                        block.text.trim().replace("#", " ")
                    } else {
                        block.text.trim()
                    }

                    // With the data set on a GET connection, q is appended to the URL as a query
                    // parameter.
                    val con = Jsoup.connect(url)
                        .data("q", textParam)
                    // request translation
                    val doc: Document = con.get()

                    // Drawing and toasts happen on the main thread. Because the loop waits for
                    // this block, the draws stay in block order.
                    withContext(Dispatchers.Main) {
                        var mText = ""
                        //get translated text
                        val result = doc.select(".result-container")
                        // Only the first element with the result-container class is read. Without
                        // one the activity finishes and mText is empty, so an empty layout is
                        // drawn.
                        mText = if (!result.isEmpty()) {
                            result[0].text()
                        } else {
                            Toast.makeText(this@OcrActivity, getString(R.string.no_translation), Toast.LENGTH_SHORT)
                                .show()
                            finish()
                            ""
                        }

                        //draw the translation over the block
                        translatedText += mText
                        val textLength = mText.length
                        // The layout wraps the translation at the block's width, and its height is
                        // not limited to the block's height.
                        val staticLayout = StaticLayout.Builder.obtain(mText, 0, textLength, textPaint, block.boundingBox!!.width())
                            .build()
                        // The translation's top-left corner is placed at the block's top-left
                        // corner on the overlay.
                        drawLayout(staticLayout, tempCanvas, block.boundingBox!!.left.toFloat(), block.boundingBox!!.top.toFloat())
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // An exception with no message is treated as a general error.
                        if (e.message?.contains("unable to resolve host") == true) {
                            Toast.makeText(this@OcrActivity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@OcrActivity, getString(R.string.error_translating), Toast.LENGTH_SHORT).show()
                            Log.i("translate_tag", e.message.toString())
                        }

                        if (!isFinishing && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        finish()
                    }
                }
            }

            // Runs after every block has been processed, showing the original image with the
            // overlay above it and revealing the back-to-home button.
            withContext(Dispatchers.Main) {
                binding.originalImage.setImageBitmap(compressedBitmap)
                binding.ivImageResult.setImageBitmap(tempBitmap)
                binding.backToHome.visibility = View.VISIBLE

                if (!isFinishing && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOcrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The static fields keep text from any earlier run, so they are cleared before new blocks
        // are appended.
        sourceText = ""
        translatedText = ""

        loadNativeAd(90, getString(R.string.camera_native))

        //alert dialog
        val style = if (prefs.isNightMode()) {
            R.style.alertDialogNight
        } else {
            R.style.alertDialogDay
        }

        // Not cancelable, so the user cannot dismiss it while recognition and translation are
        // still running.
        dialog = AlertDialog.Builder(this, style)
            .setTitle(getString(R.string.translating))
            .setMessage(getString(R.string.translating_desc))
            .setCancelable(false)
            .create()

        dialog.show()

        if (imageUri != null) {
            try {
                recognizeText(imageUri!!)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.regonizer_failed), Toast.LENGTH_SHORT).show()
                finish()
            }
        } else {
            Toast.makeText(this, getString(R.string.regonizer_failed), Toast.LENGTH_SHORT).show()
            finish()
        }

        //hide the overlay while pressed to show the original image
        binding.ivImageResult.setOnTouchListener { _: View?, event: MotionEvent? ->
            when (event?.action) {
                //if image pressed
                MotionEvent.ACTION_DOWN -> binding.ivImageResult.visibility = View.INVISIBLE
                //if no longer pressed
                MotionEvent.ACTION_UP -> binding.ivImageResult.visibility = View.VISIBLE
            }
            // Returning true consumes ACTION_DOWN, which is needed for ACTION_UP to be delivered
            // here so the overlay reappears on release.
            true
        }


        // back arrow on click listener
        binding.back.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })

        //back to home
        binding.backToHome.setOnClickListener {
            mainLaunched = true
            Log.i("fromOcr", sourceText)
            val intent = Intent(this@OcrActivity, MainActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK clears the existing task, so MainActivity becomes
            // its only activity and back does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // The job is cancelled first so the loop stops using the canvas. The isInitialized checks
        // cover failure paths that finish before the bitmaps are created.
        translateJob?.cancel()
        if (this::compressedBitmap.isInitialized)
            compressedBitmap.recycle()

        if (this::tempBitmap.isInitialized)
            tempBitmap.recycle()

        super.onDestroy()
    }

}
