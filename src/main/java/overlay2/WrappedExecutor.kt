/*
 * Implements Executor by wrapping each submitted command in a c_2, built with this executor and
 * the value 28, and running that wrapper on delegate.
 */
package overlay2

import com.vungle.ads.internal.ui.c_2
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class WrappedExecutor(val delegate: ExecutorService) : Executor {

    private val started = AtomicBoolean()

    override fun execute(command: Runnable) {
        this.delegate.execute(
                c_2(28, this, command)
        )
    }
}
