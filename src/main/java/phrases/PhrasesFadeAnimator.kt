/*
 * After a 700 ms pause, plays one combined animation on the nine phrase category buttons of a
 * PhrasesFragment. The set joins the fragment's loaded animation with a fade from full to 0.9
 * alpha and one back up. Each part lasts 500 ms, and they run together rather than one after
 * another. Nothing happens if the fragment has no binding.
 */
package phrases

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils

import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment

import kotlinx.coroutines.delay

object PhrasesFadeAnimator {

    suspend fun animate(fragment: PhrasesFragment) {
        delay(700)
        val views = mutableListOf<View>()
        fragment.binding?.apply {
            views.add(btnEssentials)
            views.add(btnTravel)
            views.add(btnHotel)
            views.add(btnRestaurant)
            views.add(btnBar)
            views.add(btnStore)
            views.add(btnDateTime)
            views.add(btnMedical)
            views.add(btnWork)

            fragment.activity?.let { activity ->
                fragment.animation = AnimationUtils.loadAnimation(activity, R.anim.translator_12)
                fragment.animation?.duration = 500
            }

            val halfFade = AlphaAnimation(1.0f, 0.9f)
            halfFade.duration = 500

            // fade in tween animation
            val inAnimation = AlphaAnimation(0.9f, 1.0f)
            inAnimation.duration = 500

            // Passing true makes the child animations share the set's interpolator.
            val animation = AnimationSet(true)
            animation.addAnimation(fragment.animation)
            animation.addAnimation(halfFade)
            animation.addAnimation(inAnimation)

            // The same set instance is started on every button, so they all animate in step.
            views.forEachIndexed { index, view ->
                view.alpha = 1f
                views[index].startAnimation(animation)
            }
        }
    }
}
