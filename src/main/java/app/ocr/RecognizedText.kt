package app.ocr

import com.google.mlkit.vision.text.Text

/** Text recognised in a camera frame, with its blocks. */
typealias RecognizedText = Text
