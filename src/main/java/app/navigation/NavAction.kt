package app.navigation

import androidx.navigation.NavDirections

/** A navigation action with its arguments (the Safe-Args directions the screens build). */
interface NavAction : NavDirections
