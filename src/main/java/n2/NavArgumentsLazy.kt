package n2

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

/** A screen's navigation arguments, read from the bundle the producer gives on first access. */
class NavArgumentsLazy<Args : NavArgs>(navArgsClass: KClass<Args>, argumentProducer: () -> Bundle) :
    Lazy<Args> by NavArgsLazy(navArgsClass, argumentProducer)
