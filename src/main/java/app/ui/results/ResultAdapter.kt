/*
 * Backs the multi-result list, where each row shows one translation with both language names, both
 * flags, both texts and a favourite icon. onCreateViewHolder inflates the row layout and looks up
 * every required child by id. It fails fast with the resource name of the first missing child,
 * then fills a ResultItemBinding that ResultViewHolder carries. onBindViewHolder maps the item's
 * language ids to entries in LanguageConfig.supportedLanguages and writes names, flags, texts and
 * the selected state. Rows arrive either through addTranslation, which reports a single insertion,
 * or by callers appending to items and notifying the adapter themselves.
 */
package app.ui.results

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResultItemBinding
import app.language3.LanguageConfig
import app.model2.TranslationModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.multiResult.NewLanvaRoResultFragment
import de.hdodenhof.circleimageview.CircleImageView
import views.ViewFinder

class ResultAdapter(
    val context: Context,
    val fragment: NewLanvaRoResultFragment,
    val listener: NewLanvaRoResultFragment   // the fragment is the listener passed in
) : RecyclerView.Adapter<ResultViewHolder>() {

    /**
     * This backing list is also appended to directly by callers, and whoever changes it must
     * notify the adapter afterwards.
     */
    val items: ArrayList<TranslationModel> = ArrayList()

    /** The screen the rows' actions report to (the fragment). */
    val translationFragment: NewLanvaRoResultFragment get() = fragment

    override fun getItemCount(): Int = items.size

    /** Adds one language's result below the others. */
    fun addTranslation(translation: TranslationModel, languageSelectionListener: Any?) {
        items.add(translation)
        // After the add, the new row's index is size - 1; for example, the third result is
        // reported at index 2.
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_multi_result_list, parent, false)

        // Reports the first required child view that the inflated layout lacks.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val iconView = ViewFinder.findChildViewById(2131296614, view) as ImageView? ?: throw missingView(2131296614)
        val secondIcon = ViewFinder.findChildViewById(2131296629, view) as ImageView? ?: throw missingView(2131296629)
        val thirdIcon = ViewFinder.findChildViewById(2131296665, view) as ImageView? ?: throw missingView(2131296665)
        val fourthIcon = ViewFinder.findChildViewById(2131296708, view) as ImageView? ?: throw missingView(2131296708)
        val topLeftSize = ViewFinder.findChildViewById(2131297203, view) as CircleImageView? ?: throw missingView(2131297203)
        // These views must be present, but they are not stored in the binding.
        ViewFinder.findChildViewById(2131297205, view) as ConstraintLayout? ?: throw missingView(2131297205)
        ViewFinder.findChildViewById(2131297237, view) as CardView? ?: throw missingView(2131297237)
        ViewFinder.findChildViewById(2131297297, view) as ImageView? ?: throw missingView(2131297297)
        val topRightSize = ViewFinder.findChildViewById(2131297772, view) as CircleImageView? ?: throw missingView(2131297772)
        // The inflated root is itself the row's ConstraintLayout; any other root type makes this
        // cast throw.
        val rootLayout = view as ConstraintLayout
        val labelView = ViewFinder.findChildViewById(2131298328, view) as TextView? ?: throw missingView(2131298328)
        val bottomRightSize = ViewFinder.findChildViewById(2131298331, view) as TextView? ?: throw missingView(2131298331)
        val bottomLeftSize = ViewFinder.findChildViewById(2131298368, view) as TextView? ?: throw missingView(2131298368)
        val extraOne = ViewFinder.findChildViewById(2131298371, view) as TextView? ?: throw missingView(2131298371)
        ViewFinder.findChildViewById(2131298451, view) as ImageView? ?: throw missingView(2131298451)
        // The separator only has to exist, so any View type is accepted.
        val separator = ViewFinder.findChildViewById<android.view.View>(2131298492, view) ?: throw missingView(2131298492)

        val binding = ResultItemBinding()
        binding.rootLayout = rootLayout
        binding.iconView = iconView
        binding.secondIcon = secondIcon
        binding.thirdIcon = thirdIcon
        binding.fourthIcon = fourthIcon
        binding.topLeftSize = topLeftSize
        binding.topRightSize = topRightSize
        binding.labelView = labelView
        binding.bottomRightSize = bottomRightSize
        binding.bottomLeftSize = bottomLeftSize
        binding.extraOne = extraOne
        binding.separator = separator
        return ResultViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = items[position]

        var inputLangIndex = 0
        // This linear scan keeps the last index whose id equals item.outputLang. With no match the
        // index stays 0, so the first supported language is shown.
        for ((index, lang) in LanguageConfig.supportedLanguages.withIndex()) {
            if (item.outputLang == lang.id) inputLangIndex = index
        }

        var outputLangIndex = 0
        // Same scan, matched against item.inputLang.
        for ((index, lang) in LanguageConfig.supportedLanguages.withIndex()) {
            if (item.inputLang == lang.id) outputLangIndex = index
        }

        (holder.binding.bottomLeftSize as TextView).text = LanguageConfig.supportedLanguages[inputLangIndex].name
        (holder.binding.labelView as TextView).text = LanguageConfig.supportedLanguages[outputLangIndex].name
        (holder.binding.topLeftSize as CircleImageView).setImageResource(LanguageConfig.supportedLanguages[outputLangIndex].flag)
        (holder.binding.topRightSize as CircleImageView).setImageResource(LanguageConfig.supportedLanguages[inputLangIndex].flag)
        (holder.binding.extraOne as TextView).text = item.toText
        (holder.binding.bottomRightSize as TextView).text = item.fromText

        // A null isFavourite counts as not favourite, which leaves the icon unselected.
        val isFavourite = item.isFavourite == true
        (holder.binding.iconView as ImageView).isSelected = isFavourite
    }
}
