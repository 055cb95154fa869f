package app.handlers

import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.home.HomeFragment
import com.torrovel.languagetranslate.ui.splash.SplashFragment

/**
 * An action posted to run later, on the screen it was made for: on the splash, kinds 0 to 2 bring
 * in one pair of flags each; on the home screen, kind 1 ends the window in which a second back
 * press exits.
 */
class DelayedAction private constructor(private val target: Any, private val activity: Activity?, private val kind: Int) : Runnable {
    constructor(homeFragment: HomeFragment, kind: Int) : this(homeFragment, null, kind)
    constructor(activity: Activity, splashFragment: SplashFragment, kind: Int) : this(splashFragment, activity, kind)

    override fun run() = perform()

    fun perform() {
        when (val screen = target) {
            is SplashFragment -> {
                val root = screen.view ?: return
                val flags = when (kind) {
                    0 -> intArrayOf(R.id.america_item, R.id.australia_item)
                    1 -> intArrayOf(R.id.canada_item, R.id.china_item)
                    else -> intArrayOf(R.id.french_item, R.id.german_item)
                }
                for (id in flags) {
                    val flag = root.findViewById<View>(id) ?: continue
                    flag.visibility = View.VISIBLE
                    flag.startAnimation(AnimationUtils.loadAnimation(activity ?: root.context, R.anim.zoom_in))
                }
            }
            is HomeFragment -> if (kind == 1) screen.isTtsReady = false
        }
    }
}
