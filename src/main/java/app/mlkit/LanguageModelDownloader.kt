package app.mlkit

/** The language models' downloader held by the app's ModelHolder. */
class LanguageModelDownloader
