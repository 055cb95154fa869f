package app.modelfiles

import android.content.Context
import app.mlkit.TaskExecutor
import app.models.RemoteModelTask
import java.io.File

/** Prepares the folder a component keeps its model files in, on the component's own executor. */
open class ModelFileMigrator(val context: Context, val helper: ModelFileHelper) : RemoteModelTask {
    /**
     * Each migrator has its own single-thread executor.
     */
    override val executor = TaskExecutor()

    override fun run() {
        // Also creates parent folders; an existing folder is left as it is.
        File(helper.context.filesDir, "models").mkdirs()
    }
}
