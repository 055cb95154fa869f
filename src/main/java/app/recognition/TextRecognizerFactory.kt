/*
 * Hands out the pool's shared recognizer, so every get returns the same lazily created client.
 */
package app.recognition

import app.mlkit.ExecutorSelector
import com.google.mlkit.vision.text.TextRecognizer

/** Hands out the pooled recognizer. */
class TextRecognizerFactory(private val pool: TextRecognizerPool, val selector: ExecutorSelector) {
    fun get(): TextRecognizer = pool.recognizer
}
