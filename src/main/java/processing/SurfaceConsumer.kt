/*
 * Single-method callback that receives a ProcessorSurface and can be written as a Kotlin lambda.
 */
package processing

fun interface SurfaceConsumer {
    fun accept(surface: ProcessorSurface)
}
