package timeout

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** The result of a future, failed with a TimeoutException when it takes longer than timeoutMillis. */
class TimeoutFlow<T>(future: ListenableFuture<T>, scheduler: ScheduledExecutorService, timeoutMillis: Long, kind: Int) :
    ListenableFuture<T> by Futures.withTimeout(future, timeoutMillis, TimeUnit.MILLISECONDS, scheduler)
