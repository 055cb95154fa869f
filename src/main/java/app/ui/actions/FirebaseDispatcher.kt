package app.ui.actions

import B.i0_2
import B.w0_2
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.util.concurrent.ScheduledExecutorService

class FirebaseDispatcher(
    val firebaseType: Int
) : OnFailureListener, q.a_2<Any?, Any?>, E7.d_2<Any?>, SuccessContinuation<Any?, Any?>, E7.e_2, h8.a_2<Any?>, i0_2, gb.i_2<Any?> {

    override fun a(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    override fun apply_2(arg: Any?): Any? {
        arg as List<*>
        return null
    }

    /**
     * The firebaseType chosen at construction picks which component factory this instance acts as.
     */
    override fun create(container: E7.b_2): Any? {
        return when (firebaseType) {
            4 -> {
                // Kind 4 casts the container to C.l_2; other containers fail here.
                val versions = (container as C.l_2).Q(C8.a_2::class.java)
                // Lazily creates the shared registrar instance with double-checked locking
                var registrar = C8.c_2.d
                // Unsynchronized first check skips the lock once the instance exists; the second
                // check inside the lock keeps two threads from each creating one.
                if (registrar == null) {
                    synchronized(C8.c_2::class.java) {
                        registrar = C8.c_2.d
                        if (registrar == null) {
                            registrar = C8.c_2(0)
                            C8.c_2.d = registrar
                        }
                    }
                }
                C8.b_2(versions, registrar)
            }
            9 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            10 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            11 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            12 -> F7.k_2.INSTANCE
            17 -> FirebaseSessionsRegistrar.f(container as C.l_2)
            18 -> FirebaseSessionsRegistrar.e(container as C.l_2)
            19 -> FirebaseSessionsRegistrar.d(container as C.l_2)
            20 -> FirebaseSessionsRegistrar.c(container as C.l_2)
            21 -> FirebaseSessionsRegistrar.a(container as C.l_2)
            else -> FirebaseSessionsRegistrar.b(container as C.l_2)
        }
    }

    override fun d(request: w0_2) {
        // Texture name 0 is only a placeholder; detachFromGLContext below frees the texture from
        // any GL context so a consumer can attach its own.
        val surfaceTexture = SurfaceTexture(0)

        // The buffer size must match the requested resolution before the Surface is created over
        // it.
        surfaceTexture.setDefaultBufferSize(request.b.width, request.b.height)
        surfaceTexture.detachFromGLContext()

        val surface = Surface(surfaceTexture)
        request.a(surface, F.f_2.g(), H.d_2(0, surface, surfaceTexture))
    }

    override fun e(provider: h8.b_2<Any?>) {
    }

    /**
     * Every type gives the same test, so only non-negative millisecond values pass; a non-Long
     * argument throws ClassCastException.
     */
    override fun f(arg: Any?): Boolean {
        val millis = arg as Long
        return when (firebaseType) {
            23 -> millis >= 0L
            24 -> millis >= 0L
            25 -> millis >= 0L
            26 -> millis >= 0L
            27 -> millis >= 0L
            28 -> millis >= 0L
            else -> millis >= 0L
        }
    }

    override fun onFailure(exception: Exception) {
        // Types 0, 3 and 13 silently ignore failures; all others log under the Crashlytics tag.
        when (firebaseType) {
            0 -> {}
            3 -> {}
            13 -> {}
            else -> Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
        }
    }

    override fun then(arg: Any?): Task<Any?> {
        return when (firebaseType) {
            // The cast only checks the argument type; the continuation always finishes with a null
            // result.
            5 -> {
                arg as E8.h_2
                Tasks.forResult(null)
            }
            else -> {
                arg as E8.e_2
                Tasks.forResult(null)
            }
        }
    }
}
