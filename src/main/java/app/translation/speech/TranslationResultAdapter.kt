/*
 * Shows one row per translation result in a RecyclerView owned by the result fragment. Results are
 * appended with addResult, which refreshes the whole list. onCreateViewHolder inflates the row and
 * builds its binding by hand. onBindViewHolder fills in the language name and the translated text
 * and attaches the copy and speaker click listeners. Those listeners receive this adapter, so
 * clicks can use its context and fragment.
 */
package app.translation.speech

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.language3.LanguageConfig
import app.model2.TranslationModel
import com.airbnb.lottie.LottieAnimationView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.multi_result.LanvaRoResultFragment
import app.databinding.ItemLanguageBinding

class TranslationResultAdapter(val context: Context, val fragment: LanvaRoResultFragment) : RecyclerView.Adapter<ResultViewHolder>() {
    var loadingView: LottieAnimationView? = null
    val items = ArrayList<TranslationModel>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int)
    {
        // The position must be within items; the list is only changed through addResult, and each
        // call notifies the adapter.
        val result = items[position]
        // last language matching the result's target language, the first one if none matches
        (holder.binding.languageTv as TextView).text = LanguageConfig.extendedLanguages[LanguageConfig.extendedLanguages.indexOfLast { it.id == result.outputLang }.coerceAtLeast(0)].name
        (holder.binding.translationTv as TextView).text = result.toText
        (holder.binding.copyIv as ImageView).setOnClickListener(ActionClickListener(0, result, this@TranslationResultAdapter))
        (holder.binding.inputLangSpeakerIv as LottieAnimationView).setOnClickListener(SpeakOrAdClickListener(this@TranslationResultAdapter, holder.binding, result, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        val copyId = R.id.copyIv
        // Each required view is looked up, and a missing one throws with its resource name;
        // languageIconIv and groupLottie are checked but are not kept in the binding.
        val copyIv = view.findViewById<ImageView>(copyId) ?: missingView(copyId, view)
        val iconId = R.id.languageIconIv
        view.findViewById<ImageView>(iconId) ?: missingView(iconId, view)
        val languageId = R.id.inputLangTv
        val languageTv = view.findViewById<TextView>(languageId) ?: missingView(languageId, view)
        val speakerId = R.id.inputLangSpeakerIv
        val speakerIv = view.findViewById<LottieAnimationView>(speakerId) ?: missingView(speakerId, view)
        val groupId = R.id.groupLottie
        view.findViewById<ConstraintLayout>(groupId) ?: missingView(groupId, view)
        val translationId = R.id.translatedTv
        val translationTv = view.findViewById<TextView>(translationId) ?: missingView(translationId, view)
        // The inflated root is cast to ConstraintLayout, so the cast throws if the layout's root
        // is of another type.
        val binding = ItemLanguageBinding(view as ConstraintLayout, copyIv, languageTv, speakerIv, translationTv)
        return ResultViewHolder(binding)
    }

    fun addResult(item: TranslationModel) {
        items.add(item)
        // Each added result rebinds every row, so n results cause n full refreshes.
        notifyDataSetChanged()
    }

    /**
     * Returning Nothing lets the elvis expressions above give non-null view types.
     */
    private fun missingView(id: Int, view: View): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
