package app.translate

import android.content.Context
import app.language2.LanguageSelectionListener
import app.mlkit.MlKitContext
import app.mlkit.SharedPrefsStore
import app.modelfiles.ModelFileHelper
import models.RemoteModelManager

/** The translate models' manager as the ML Kit container builds it (the old home screen lists the downloaded ones). */
class ModelDownloadManager(
    val mlKitContext: MlKitContext,
    val context: Context,
    val listener: LanguageSelectionListener,
    val logger: TranslateLogger,
    val files: ModelFileHelper,
    val prefs: SharedPrefsStore,
) : RemoteModelManager()
