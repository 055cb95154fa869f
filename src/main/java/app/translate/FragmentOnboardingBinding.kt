package app.translate

/** The translator's native-library dependency in ML Kit's container. */
interface FragmentOnboardingBinding
