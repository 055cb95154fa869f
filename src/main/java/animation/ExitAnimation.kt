package animation

import android.view.View
import android.view.animation.AnimationUtils
import com.torrovel.languagetranslate.R

/** The short press animation a history row plays when tapped. */
fun View.startExitAnimation() = startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_scale))
