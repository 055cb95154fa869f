package ia

import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.language3.LanguageConfig
import app.speech2.TranslationFragment
import java.util.Locale

/**
 * The older phrases screen's phrase list. A phrase is a string resource id: each row shows it in the
 * phrase source language and, below, in the phrase target language (the languages picked on the
 * phrases screen); a tap on a row speaks the target text.
 */
class PhrasesDisplayAdapter(
    private val activity: FragmentActivity,
    phrases: ArrayList<*>,
    private val listener: PhrasesItemListener
) : RecyclerView.Adapter<PhrasesDisplayAdapter.PhraseRow>() {

    /**
     * The list is copied, so later changes to the caller's list don't reach the adapter. Every
     * element must be a Number.
     */
    private val phrases = ArrayList(phrases.map { (it as Number).toInt() })
    /**
     * At most one row is marked as speaking, and NO_POSITION means none is.
     */
    private var speakingPosition = RecyclerView.NO_POSITION

    class PhraseRow(val row: LinearLayout, val sourceText: TextView, val targetText: TextView) : RecyclerView.ViewHolder(row)

    /** Shows another sub-category's phrases. */
    fun update(newPhrases: List<*>) {
        /**
         * The list is cleared in place, and the speaking mark is dropped because its position no
         * longer refers to the same phrase.
         */
        phrases.clear()
        newPhrases.forEach { phrases.add((it as Number).toInt()) }
        speakingPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    /** The screen stopped speaking (paused or gone): no row is marked as speaking any more. */
    fun release() {
        // Only the previously marked row is redrawn, and only when there was one.
        if (speakingPosition != RecyclerView.NO_POSITION) {
            val old = speakingPosition
            speakingPosition = RecyclerView.NO_POSITION
            notifyItemChanged(old)
        }
    }

    override fun getItemCount(): Int = phrases.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseRow {
        val context = parent.context
        // This is 12dp converted to pixels: at density 3 it gives 36 px.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val sourceText = TextView(context).apply { textSize = 16f }
        val targetText = TextView(context).apply { textSize = 14f }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(sourceText)
            addView(targetText)
        }
        return PhraseRow(row, sourceText, targetText)
    }

    override fun onBindViewHolder(holder: PhraseRow, position: Int) {
        val resId = phrases[position]
        holder.sourceText.text = textIn(languageCode(LanguageConfig.phraseSourceIndex), resId)
        holder.targetText.text = textIn(languageCode(LanguageConfig.phraseTargetIndex), resId)
        // Every bind sets the mark again, so a recycled row never keeps another row's speaking
        // state.
        holder.row.isSelected = position == speakingPosition
        // The position is read at click time, because the row may have moved since it was bound.
        holder.row.setOnClickListener { speak(holder.bindingAdapterPosition) }
    }

    private fun speak(position: Int) {
        // A row already removed from the adapter gives NO_POSITION, and its tap is ignored.
        if (position == RecyclerView.NO_POSITION) return
        // If the listener isn't a TranslationFragment, a tap only does nothing.
        val fragment = listener as? TranslationFragment ?: return
        val code = languageCode(LanguageConfig.phraseTargetIndex)
        // The old mark is cleared before the new one is set, so two rows are never marked at once.
        release()
        speakingPosition = position
        notifyItemChanged(position)
        fragment.speakText(textIn(code, phrases[position]), code)
    }

    /** The code of the phrase language at [index], without a region ("zh-CN" gives "zh"). */
    private fun languageCode(index: Int): String {
        val languages = LanguageConfig.englishOnlyLanguages
        // An index outside the list falls back to the first language. An empty list throws.
        val language = languages.getOrNull(index) ?: languages.first()
        // A "jw" code is rewritten as "jv" after the region is cut off.
        return language.id.substringBefore('-').replace("jw", "jv")
    }

    /** The phrase's text in the given language's resources, whatever the app's language is. */
    private fun textIn(languageCode: String, resId: Int): String {
        // This is a copy, so the activity's own configuration and locale stay unchanged.
        val configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(Locale(languageCode))
        // Each call creates a new context, so every row bind creates two.
        val localized: Context = activity.createConfigurationContext(configuration)
        return localized.resources.getString(resId)
    }
}
