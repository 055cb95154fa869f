package flows

import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Flows over the app's object graph. */
object FlowBuilder {
    /** A flow that emits the provider's value when collected. */
    fun build(provider: Provider<Any>): Flow<Any> = flow { emit(provider.get()) }
}
