/*
 * Gathers several Firebase, Play services task, CameraX and Java callback roles in one class, and
 * firebaseType picks the behaviour in each method that branches on it. create builds components
 * from the container it is given. These are a user-agent publisher, executors qualified by
 * Firebase thread annotations, or one of the components of the sessions registrar.
 * onSurfaceRequested gives CameraX a surface backed by a SurfaceTexture, not by a view. The
 * remaining callbacks accept their input and return nothing, log a failure, or finish with an
 * empty task.
 */
package app.ui.actions

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import java.util.concurrent.Executor
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import java.util.concurrent.ScheduledExecutorService

/**
 * firebaseType is fixed at construction, and create, test, onFailure and then each read it on
 * their own, so one value drives every role the instance is handed to.
 */
class FirebaseDispatcher(
    val firebaseType: Int
) : OnFailureListener, androidx.arch.core.util.Function<Any?, Any?>, ComponentFactory<Any?>, SuccessContinuation<Any?, Any?>,
    ComponentRegistrarProcessor, Deferred.DeferredHandler<Any?>, Preview.SurfaceProvider, java.util.function.Predicate<Any?> {

    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        // Returns the registrar's components unchanged, without filtering or wrapping them.
        return registrar.components
    }

    override fun apply(arg: Any?): Any? {
        // Any argument that is not a List fails this cast, including null; a list is accepted and
        // null is returned.
        arg as List<*>
        return null
    }

    override fun create(container: ComponentContainer): Any? {
        return when (firebaseType) {
            4 -> {
                // The user-agent publisher is built from the library versions in the container and
                // the shared version registrar, as firebase-common's own factory does.
                DefaultUserAgentPublisher.component().factory.create(container)
            }
            // Types 9 to 12 fetch executors that are registered under a Firebase thread
            // annotation, so the lookup key pairs that annotation with the executor type, and both
            // must match the registration.
            9 -> container.get(Qualified.qualified(Background::class.java, ScheduledExecutorService::class.java))
            10 -> container.get(Qualified.qualified(Blocking::class.java, ScheduledExecutorService::class.java))
            11 -> container.get(Qualified.qualified(Lightweight::class.java, ScheduledExecutorService::class.java))
            12 -> container.get(Qualified.qualified(UiThread::class.java, Executor::class.java))
            // Types 17 to 21 map to registrar indices 5, 4, 3, 2 and 0, and every other unmatched
            // type maps to index 1. For example, type 19 builds component 3, using a fresh
            // registrar made by reflection on each call.
            17 -> sessionsComponent(5).factory.create(container)
            18 -> sessionsComponent(4).factory.create(container)
            19 -> sessionsComponent(3).factory.create(container)
            20 -> sessionsComponent(2).factory.create(container)
            21 -> sessionsComponent(0).factory.create(container)
            else -> sessionsComponent(1).factory.create(container)
        }
    }

    /** A component of firebase-sessions' own registrar (an internal class, so found by name). */
    private fun sessionsComponent(index: Int): Component<*> =
        (Class.forName("com.google.firebase.sessions.FirebaseSessionsRegistrar").getDeclaredConstructor()
            .newInstance() as ComponentRegistrar).components[index]

    override fun onSurfaceRequested(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)

        // The buffer is sized to the resolution CameraX requested, for example 1280 by 720, so the
        // frames it writes match that size.
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        surfaceTexture.detachFromGLContext()

        val surface = Surface(surfaceTexture)
        // The completion listener runs on the direct executor, that is on whichever thread reports
        // the result, and releases the surface and then its texture once CameraX is done with
        // them.
        request.provideSurface(surface, CameraXExecutors.directExecutor()) {
            surface.release()
            surfaceTexture.release()
        }
    }

    override fun handle(provider: Provider<Any?>) {
    }

    override fun test(arg: Any?): Boolean {
        // The cast needs a non-null Long. Every type, 23 to 28 or any other, returns true exactly
        // when the value is zero or more, so 0 gives true and -1 gives false.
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
        // Types 0, 3 and 13 drop the failure without a trace; every other type logs it with its
        // stack trace.
        when (firebaseType) {
            0 -> {}
            3 -> {}
            13 -> {}
            else -> Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
        }
    }

    override fun then(arg: Any?): Task<Any?> {
        // Both branches accept a Settings or null, fail on any other type, and resolve at once
        // with a null result.
        return when (firebaseType) {
            5 -> {
                arg as app.settings.Settings?
                Tasks.forResult(null)
            }
            else -> {
                arg as app.settings.Settings?
                Tasks.forResult(null)
            }
        }
    }
}
