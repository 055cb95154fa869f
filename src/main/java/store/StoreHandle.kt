package store

import concurrent.TaskScope

/** A store built from its serializer, running its reads and writes in the scope. */
class StoreHandle(@JvmField val serializer: StoreSerializer, @JvmField val scope: TaskScope)
