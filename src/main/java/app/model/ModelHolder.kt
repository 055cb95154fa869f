/*
 * Holds one LanguageModelDownloader in a read-only field exposed to Java.
 */
package app.model

import app.mlkit.LanguageModelDownloader

class ModelHolder(@JvmField val languageModelDownloader: LanguageModelDownloader)
