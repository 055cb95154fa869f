package capture

import androidx.core.util.Consumer

/** Where a capture node reports its errors. */
class NodeInput(@JvmField val errorConsumer: Consumer<CaptureError>)
