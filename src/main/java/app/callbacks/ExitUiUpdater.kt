/*
 * Fills the exit screen's promotion card with one of three randomly drawn offers. Each offer sets
 * an icon from a theme attribute, two texts, a button label and a click handler for the button. It
 * acts only while the fragment is attached to a MainActivity and its binding exists; otherwise the
 * views are left untouched. Each call draws again, so repeated calls may show different offers.
 */
package app.callbacks

import com.torrovel.languagetranslate.R
import android.util.TypedValue
import app.ui.helpers2.AnalyticsClickListener
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.exit.ExitFragment
import kotlin.random.Random

class ExitUiUpdater(private val fragment: ExitFragment) {

    fun update() {
        val activity = fragment.activity
        if (activity is MainActivity) {
            val binding = fragment.binding
            if (binding != null) {
                // nextInt excludes its upper bound, so the draw is 1, 2 or 3, each equally likely,
                // and every value has a branch.
                when (Random.nextInt(1, 4)) {
                    1 -> {
                        val typedValue = TypedValue()
                        // The attribute is looked up in the activity theme with reference
                        // resolution on, and the icon uses the resourceId it yields; with a null
                        // theme the lookup is skipped and the TypedValue keeps its defaults.
                        activity.theme?.resolveAttribute(2130903528, typedValue, true)
                        binding.icon.setImageResource(typedValue.resourceId)
                        binding.description.setText(fragment.getString(R.string.capture_and_translate))
                        binding.title.setText(fragment.getString(R.string.capture_images_and_translate_it_into_any_desired_language))
                        binding.btnTry.setText(fragment.getString(R.string.try_now))
                        // setOnClickListener replaces any listener set by an earlier call; the
                        // ExitCallbacks kind is 2, 3 or 4 for offers 1, 2 and 3, tying the button
                        // to the offer it sits under.
                        binding.btnTry.setOnClickListener(
                            AnalyticsClickListener(
                                null, 600L, "",
                                ExitCallbacks(fragment, 2)
                            )
                        )
                    }
                    2 -> {
                        val typedValue = TypedValue()
                        activity.theme?.resolveAttribute(2130903530, typedValue, true)
                        binding.icon.setImageResource(typedValue.resourceId)
                        binding.description.setText(fragment.getString(R.string.millions_words_dictionary))
                        binding.title.setText(fragment.getString(R.string.use_dictionary_of_millions_of_words_in_any_language))
                        binding.btnTry.setText(fragment.getString(R.string.explore_now))
                        binding.btnTry.setOnClickListener(
                            AnalyticsClickListener(
                                null, 600L, "",
                                ExitCallbacks(fragment, 3)
                            )
                        )
                    }
                    3 -> {
                        val typedValue = TypedValue()
                        activity.theme?.resolveAttribute(2130903529, typedValue, true)
                        binding.icon.setImageResource(typedValue.resourceId)
                        binding.description.setText(fragment.getString(R.string.word_correction))
                        binding.title.setText(fragment.getString(R.string.type_in_a_sentence_to_check_its_grammar_and_spellings))
                        binding.btnTry.setText(fragment.getString(R.string.try_now))
                        binding.btnTry.setOnClickListener(
                            AnalyticsClickListener(
                                null, 600L, "",
                                ExitCallbacks(fragment, 4)
                            )
                        )
                    }
                }
            }
        }
    }
}
