package app.recognition

import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/** Keeps one text recognizer client for reuse. */
class TextRecognizerPool {
    /**
     * Created on first access, synchronized by lazy's default mode, then reused.
     */
    val recognizer: TextRecognizer by lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }
}
