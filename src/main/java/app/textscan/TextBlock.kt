package app.textscan

/** A block of text recognised in a camera frame, with its lines. */
typealias TextBlock = com.google.mlkit.vision.text.Text.TextBlock
