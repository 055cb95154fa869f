package shared

import app.translate.TranslateLogger

/** Logs the outcome of deleting a downloaded translate model. */
class ModelDeleteTracker(@JvmField val logger: TranslateLogger)
