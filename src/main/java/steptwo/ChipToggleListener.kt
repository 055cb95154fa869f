/*
 * Reacts to one chip's checked change on the step two screen: tabIndex picks which of seven chips
 * in chipHolder gets restyled and which feature key goes into fragment.itemBuffer. Checking paints
 * the chip with the accent background, white text and no outline, empties the buffer, stores the
 * key and records buttonView in selectedChipRef. Unchecking restores the secondary background and
 * a 3f outline, clears the check on whatever chip selectedChipRef holds, and drops only this
 * index's key.
 */
package steptwo

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.torrovel.languagetranslate.R
import bindings.ViewBindingHolder
import com.torrovel.languagetranslate.ui.startingSteps.StepTwoFragment
import com.google.android.material.chip.Chip
import kotlin.jvm.internal.Ref

/**
 * Each instance is bound to one tabIndex; selectedChipRef is a mutable box, so listeners built
 * with the same Ref object read and overwrite one shared last-checked chip.
 */
class ChipToggleListener(
    val fragment: StepTwoFragment,
    val chipHolder: ViewBindingHolder,
    val selectedChipRef: Ref.ObjectRef<Chip?>,
    val tabIndex: Int
): CompoundButton.OnCheckedChangeListener {

    /**
     * buttonView is not used for styling: the chip restyled is the one chosen by tabIndex, even if
     * this listener is attached to a different view.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // A fragment no longer attached to an activity gives no context for the color lookups, so
        // the change is dropped with no styling or buffer update, although the chip's own checked
        // state has already changed.
        val ctx = fragment.activity ?: return

        // Each index styles its own chip and keeps only its feature key in the buffer while checked
        when(tabIndex) {
            // Index 0 pairs chipDarkMode with the word_correction key.
            0 -> {
                if(isChecked) {
                    (chipHolder.chipDarkMode as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_accent))
                    (chipHolder.chipDarkMode as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    (chipHolder.chipDarkMode as Chip).chipStrokeWidth = 0f
                    // Clearing first means the buffer holds exactly this one key after a check,
                    // e.g. a buffer of [phrase_book] becomes [word_correction].
                    fragment.itemBuffer.clear()
                    fragment.itemBuffer.add("word_correction")
                    // A null buttonView stores null here; a view that is not a Chip makes this
                    // cast throw ClassCastException.
                    selectedChipRef.element = buttonView as Chip?
                } else {
                    // If the ref still holds this same chip, setting false changes nothing and
                    // fires no listener; if it holds another checked chip, that chip is unchecked
                    // and its own listener runs its uncheck branch. The ref itself is not cleared.
                    selectedChipRef.element?.isChecked = false
                    (chipHolder.chipDarkMode as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_background_secondary))
                    (chipHolder.chipDarkMode as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.button_background))
                    (chipHolder.chipDarkMode as Chip).chipStrokeWidth = 3f
                    // Removes only this index's key, so if a later check on another chip already
                    // replaced it, the buffer is left unchanged.
                    fragment.itemBuffer.remove("word_correction")
                }
            }
            // Index 1 pairs chipAudioResult with phrase_book.
            1 -> {
                if(isChecked) {
                    (chipHolder.chipAudioResult as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_accent))
                    (chipHolder.chipAudioResult as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    (chipHolder.chipAudioResult as Chip).chipStrokeWidth = 0f
                    fragment.itemBuffer.clear()
                    fragment.itemBuffer.add("phrase_book")
                    selectedChipRef.element = buttonView as Chip?
                } else {
                    selectedChipRef.element?.isChecked = false
                    (chipHolder.chipAudioResult as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_background_secondary))
                    (chipHolder.chipAudioResult as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.button_background))
                    (chipHolder.chipAudioResult as Chip).chipStrokeWidth = 3f
                    fragment.itemBuffer.remove("phrase_book")
                }
            }
            // Index 2 pairs chipFontSize with translation.
            2 -> {
                if(isChecked) {
                    (chipHolder.chipFontSize as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_accent))
                    (chipHolder.chipFontSize as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    (chipHolder.chipFontSize as Chip).chipStrokeWidth = 0f
                    fragment.itemBuffer.clear()
                    fragment.itemBuffer.add("translation")
                    selectedChipRef.element = buttonView as Chip?
                } else {
                    selectedChipRef.element?.isChecked = false
                    (chipHolder.chipFontSize as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_background_secondary))
                    (chipHolder.chipFontSize as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.button_background))
                    (chipHolder.chipFontSize as Chip).chipStrokeWidth = 3f
                    fragment.itemBuffer.remove("translation")
                }
            }
            // Index 3 pairs chipTv with camera_translation.
            3 -> {
                if(isChecked) {
                    (chipHolder.chipTv as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_accent))
                    (chipHolder.chipTv as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    (chipHolder.chipTv as Chip).chipStrokeWidth = 0f
                    fragment.itemBuffer.clear()
                    fragment.itemBuffer.add("camera_translation")
                    selectedChipRef.element = buttonView as Chip?
                } else {
                    selectedChipRef.element?.isChecked = false
                    (chipHolder.chipTv as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_background_secondary))
                    (chipHolder.chipTv as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.button_background))
                    (chipHolder.chipTv as Chip).chipStrokeWidth = 3f
                    fragment.itemBuffer.remove("camera_translation")
                }
            }
            // Index 4 pairs chipSpeak with object_detection.
            4 -> {
                if(isChecked) {
                    (chipHolder.chipSpeak as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_accent))
                    (chipHolder.chipSpeak as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    (chipHolder.chipSpeak as Chip).chipStrokeWidth = 0f
                    fragment.itemBuffer.clear()
                    fragment.itemBuffer.add("object_detection")
                    selectedChipRef.element = buttonView as Chip?
                } else {
                    selectedChipRef.element?.isChecked = false
                    (chipHolder.chipSpeak as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_background_secondary))
                    (chipHolder.chipSpeak as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.button_background))
                    (chipHolder.chipSpeak as Chip).chipStrokeWidth = 3f
                    fragment.itemBuffer.remove("object_detection")
                }
            }
            // Index 5 pairs chipHistory with conversation.
            5 -> {
                if(isChecked) {
                    (chipHolder.chipHistory as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_accent))
                    (chipHolder.chipHistory as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    (chipHolder.chipHistory as Chip).chipStrokeWidth = 0f
                    fragment.itemBuffer.clear()
                    fragment.itemBuffer.add("conversation")
                    selectedChipRef.element = buttonView as Chip?
                } else {
                    selectedChipRef.element?.isChecked = false
                    (chipHolder.chipHistory as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_background_secondary))
                    (chipHolder.chipHistory as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.button_background))
                    (chipHolder.chipHistory as Chip).chipStrokeWidth = 3f
                    fragment.itemBuffer.remove("conversation")
                }
            }
            else -> {
                // Reached by any tabIndex outside 0 to 5, negative values included; all of them
                // map to chipVibrations and tap_to_translate.
                if(isChecked) {
                    (chipHolder.chipVibrations as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_accent))
                    (chipHolder.chipVibrations as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    (chipHolder.chipVibrations as Chip).chipStrokeWidth = 0f
                    fragment.itemBuffer.clear()
                    fragment.itemBuffer.add("tap_to_translate")
                    selectedChipRef.element = buttonView as Chip?
                } else {
                    selectedChipRef.element?.isChecked = false
                    (chipHolder.chipVibrations as Chip).setChipBackgroundColor(ContextCompat.getColorStateList(ctx, R.color.button_background_secondary))
                    (chipHolder.chipVibrations as Chip).setTextColor(ContextCompat.getColor(ctx, R.color.button_background))
                    (chipHolder.chipVibrations as Chip).chipStrokeWidth = 3f
                    fragment.itemBuffer.remove("tap_to_translate")
                }
            }
        }
    }
}
