package app.modelfiles

import android.content.Context

/** Where a component keeps its model files: under the app's files folder. */
class ModelFileHelper(val context: Context)
