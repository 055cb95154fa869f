package app.sync

import kotlinx.coroutines.sync.Mutex

/** A coroutine lock; unlock takes the owner the lock was taken with, or null. */
class SuspendMutex(private val mutex: Mutex = Mutex()) : Mutex by mutex
