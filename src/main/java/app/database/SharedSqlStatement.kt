/*
 * Shares one compiled SQLite statement among callers and can also schedule work through an
 * ExecutorQueue; the constructor chosen decides what the untyped fields hold. With the database
 * constructor, handle is a lazy statement, state is an AtomicBoolean marking it as taken and owner
 * is the database, which acquire and release need. The no-argument and queue constructors put an
 * AtomicInteger in handle and an ExecutorQueue in owner, which runTask and releaseAsync cast to.
 * Subclasses supply the SQL through createQuery.
 */
package app.database

import android.graphics.Point
import android.graphics.Rect
import app.dispatch.DispatchTask
import callbacks.ReleaseTask
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import errors.ValidationException
import persistence.SupportDatabase
import sqlite.SqliteStatement
import tasks.ExecutorQueue
import java.io.Serializable
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base class for a shared SqliteStatement.
 */
abstract class SharedSqlStatement {
    /**
     * Lazy SqliteStatement, or an AtomicInteger counter, or a Rect copy, depending on the
     * constructor; every method casts it to the type it expects.
     */
    @JvmField
    val handle: Any

    /**
     * AtomicBoolean that is true while a caller holds the shared statement, or a plain string in
     * the Rect constructor.
     */
    @JvmField
    val state: Serializable?

    @JvmField
    val owner: Any?

    /**
     * Creates a shared statement that is compiled lazily on first use.
     *
     * @param database object used to create and control the statement.
     */
    constructor(database: SupportDatabase) {
        owner = database
        state = AtomicBoolean(false)
        // Compiling waits until value is first read, so the thread checks and createQuery run on
        // whichever thread first acquires or releases, not in the constructor.
        handle = lazy {
            val query = createQuery()
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.getOpenHelper().getWritableDatabase().compileStatement(query)
        }
    }

    constructor() {
        // Counter starts at zero, so runTask and releaseAsync fail their state check until it is
        // raised above zero.
        handle = AtomicInteger(0)
        state = AtomicBoolean(false)
        owner = ExecutorQueue()
    }

    constructor(queue: ExecutorQueue) {
        handle = AtomicInteger(0)
        state = AtomicBoolean(false)
        owner = queue
    }

    constructor(
        owner: String?,
        rect: Rect,
        list: List<*>,
        state: String?
    ) {
        this.owner = owner
        // Copied so that later changes to the caller's Rect do not reach this object.
        handle = Rect(rect)
        val points = arrayOfNulls<Point>(list.size)
        for (i in list.indices) {
            // Each list element must be a Point, or the cast throws ClassCastException.
            points[i] = Point(list[i] as Point)
        }
        this.state = state
    }

    /**
     * Returns the shared statement if it is free, otherwise compiles a new one.
     */
    fun acquire(): SqliteStatement {
        val database = owner as SupportDatabase
        database.assertNotMainThread()
        val statement: SqliteStatement
        // Only the caller that flips false to true gets the shared statement. For example, if two
        // threads acquire at once, one gets the shared statement and the other gets a freshly
        // compiled one.
        if ((state as AtomicBoolean).compareAndSet(false, true)) {
            statement = (handle as Lazy<*>).value as SqliteStatement
        } else {
            // The shared statement is taken, so a separate statement is compiled from the same
            // query.
            val query = createQuery()
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            statement = database.getOpenHelper()
                .getWritableDatabase()
                .compileStatement(query)
        }
        return statement
    }

    /**
     * Queues the callable to run on the given executor.
     * Returns a cancelled task if the token is already cancelled.
     */
    fun runTask(
        executor: Executor,
        callable: Callable<*>,
        cancellationToken: CancellationToken
    ): Task<Any?> {
        // Preconditions.checkState throws IllegalStateException unless the counter is above zero.
        Preconditions.checkState((handle as AtomicInteger).get() > 0)
        if (cancellationToken.isCancellationRequested) {
            // An already cancelled token returns a cancelled task, and nothing is queued.
            return Tasks.forCanceled()
        }
        val cancellationTokenSource = CancellationTokenSource()
        // Bound to the new source's token, so cancelling that source cancels the returned task.
        val taskCompletionSource2 = TaskCompletionSource<Any?>(
            cancellationTokenSource.token
        )
        // Forwards to executor. If it throws a RuntimeException, it cancels the source when the
        // caller's token was cancelled and otherwise sets the exception on the completion source,
        // then rethrows.
        val serialExecutor = SerialExecutor(
            executor,
            cancellationToken,
            cancellationTokenSource,
            taskCompletionSource2
        )
        // Receives both tokens, the callable and the completion source, so the returned task is
        // completed from this object.
        val dispatchedTask = DispatchTask(
            this, cancellationToken,
            cancellationTokenSource, callable, taskCompletionSource2
        )
        (owner as ExecutorQueue).submit(
            dispatchedTask,
            serialExecutor
        )
        return taskCompletionSource2.task
    }

    /**
     * Returns owner as text, or the empty string when owner is null.
     */
    fun text(): String =
        owner as String? ?: ""

    /**
     * Releases the shared statement so that it can be used by other callers.
     *
     * @param statement to be released.
     */
    fun release(statement: SqliteStatement) {
        // Matching is by identity, so releasing a statement compiled in acquire's fallback branch
        // leaves the flag unchanged; reading value also compiles the shared statement if it was
        // never compiled.
        if (statement === (handle as Lazy<*>).value as SqliteStatement) {
            (state as AtomicBoolean).set(false)
        }
    }

    fun releaseAsync(executor: Executor) {
        Preconditions.checkState((handle as AtomicInteger).get() > 0)
        // Completion source passed to the ReleaseTask, which runs on executor through the owner
        // queue.
        val taskCompletionSource = TaskCompletionSource<Any?>()
        (owner as ExecutorQueue).submit(
            ReleaseTask(13, this, taskCompletionSource),
            executor
        )
        taskCompletionSource.task
    }

    /**
     * Returns the query string for the SqliteStatement.
     */
    abstract fun createQuery(): String

    /**
     * Subclasses signal invalid state by throwing ValidationException.
     */
    @Throws(ValidationException::class)
    abstract fun validate()

    abstract fun reset()
}
