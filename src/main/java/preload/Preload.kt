package preload

import androidx.fragment.app.FragmentActivity
import app.onboarding.FeatureOnboardingLambda
import app.onboarding.HomeScreenLambda
import kotlinx.coroutines.coroutineScope

/** Starts the native ad preload of the feature onboarding screen. */
suspend fun preloadFeatureOnboarding(activity: FragmentActivity) = coroutineScope {
    // coroutineScope returns only after every child launched in this scope has finished.
    FeatureOnboardingLambda(activity).invoke(this)
}

/** Starts the native ad preload of the home screen. */
suspend fun preloadHomeScreen(activity: FragmentActivity) = coroutineScope {
    HomeScreenLambda(activity).invoke(this)
}
