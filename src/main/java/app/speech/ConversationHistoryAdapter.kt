/*
 * Adapter for one RecyclerView of translation rows, working in one of three modes fixed by the
 * constructor used. Mode 0 shows ContrastModel rows through a LanguageViewHolder built from
 * ContrastItemBinding, and its speaker taps go to ContrastFragment.speakText. Modes 1 and 2 show
 * ConversationModel rows in ConversationViewHolder. Each row is placed left or right, its speaker
 * buttons are shown or hidden by language, and its taps and speech requests go to the fragments
 * held in host and sharedHelper. Rows are replaced wholesale through updateList or submitList,
 * followed by a full refresh. The row background is chosen from the static
 * ConversationHistoryFragment.selectedItems.
 */
package app.speech

import app.model2.CountryModel
import androidx.constraintlayout.widget.ConstraintSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.conversation3.ConversationRowListener
import app.conversation3.ConversationViewHolder
import app.language3.LanguageConfig
import app.model2.ContrastModel
import app.model2.ConversationModel
import app.prefs.AppPreferences
import app.ui.helpers2.setDebouncedClickListener
import com.airbnb.lottie.LottieAnimationView
import com.torrovel.languagetranslate.ui.contrast.ContrastFragment
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import app.databinding.ContrastItemBinding

/**
 * mode decides which holder onCreateViewHolder builds, which bind method runs, and which fragment
 * types host and sharedHelper are cast to when rows are bound or tapped.
 */
class ConversationHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to the Lottie speaker view last tapped in mode 0, just before speech is requested. This
     * adapter only writes it.
     */
    @JvmField
    var activeSpeakerView: LottieAnimationView? = null
    @JvmField
    val context: Context
    /**
     * In modes 0 and 2 this is the caller's own list object, so clearing or refilling it here also
     * changes the caller's list. Mode 1 starts with its own empty list.
     */
    @JvmField
    val items: ArrayList<Any>
    @JvmField
    val mode: Int
    /**
     * The ContrastFragment in mode 0, the listener ConversationFragment in mode 1 and the
     * ConversationRowListener in mode 2. It is cast to a concrete fragment type inside the speaker
     * and click handlers.
     */
    @JvmField
    val host: Any
    /**
     * Holds the AppPreferences singleton in mode 0, which the bind code here never reads. In modes
     * 1 and 2 it holds the fragment that receives text-to-speech requests from the speaker
     * buttons.
     */
    @JvmField
    val sharedHelper: Any?

    constructor(context: Context, itemList: ArrayList<Any>, fragment: ContrastFragment) : super() {
        this.mode = 0
        this.context = context
        this.items = itemList
        this.host = fragment
        // Creates the shared AppPreferences instance on first use, so sharedHelper is never null
        // in mode 0.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = AppPreferences(context)
        }
        this.sharedHelper = AppPreferences.instance
    }

    /**
     * Mode 1 takes two ConversationFragment references: listener becomes host and gets row taps,
     * and fragment becomes sharedHelper and gets speaker taps. Rows arrive later through
     * updateList or submitList.
     */
    constructor(context: FragmentActivity, listener: ConversationFragment, fragment: ConversationFragment) : super() {
        this.mode = 1
        this.context = context
        this.host = listener
        this.sharedHelper = fragment
        this.items = ArrayList()
    }

    /**
     * Mode 2 adopts the caller's list, so rows are shown from construction onward.
     */
    constructor(context: Context, list: ArrayList<Any>, listener: ConversationRowListener, fragment: ConversationHistoryFragment) : super() {
        this.mode = 2
        this.context = context
        this.items = list
        this.host = listener
        this.sharedHelper = fragment
    }

    /** Shows [newList] in place of the rows. */
    fun updateList(newList: List<Any?>) {
        // Clears the list and re-adds into the same list object, skipping null entries. For
        // example, [a, null, b] leaves two rows. notifyDataSetChanged then rebinds every visible
        // row.
        items.clear()
        newList.forEach { if (it != null) items.add(it) }
        notifyDataSetChanged()
    }

    fun submitList(newList: MutableList<Any>) {
        // Works like updateList without null filtering, since the element type cannot be null. If
        // newList is the same object as items, clear() empties it first and no rows remain.
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // All three modes return the size of the same list.
        return when (mode) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // In modes 1 and 2 every position is its own view type, so a holder is only reused for the
        // position it was created for. onCreateViewHolder ignores viewType. Mode 0 keeps the
        // default single type.
        if (mode == 1 || mode == 2) return position
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Picks the bind method by mode. Each one casts the holder and the item, so a mode, holder
        // and model that do not match throw ClassCastException.
        when (mode) {
            0 -> handleLanguageViewHolder(holder, position)
            1 -> handleConversationViewHolderFromFragment(holder, position)
            else -> handleHistoryViewHolder(holder, position)
        }
    }

    private fun handleLanguageViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Sets both texts from the ContrastModel, then wires the two speaker views.
        val languageHolder = holder as LanguageViewHolder
        val item = items[position] as ContrastModel
        (languageHolder.binding.inputText as TextView).text = item.inPutText
        val binding = languageHolder.binding
        (binding.outputText as TextView).text = item.outPutText

        // A tap records this view in activeSpeakerView, then speaks the text currently shown. The
        // language id is taken from the extendedLanguages entry at the index returned by
        // getInputLanguage(), and that lookup happens at tap time, so a preference change after
        // binding still applies.
        val inputLangSpeakerIv = binding.inputLangSpeakerIv as LottieAnimationView
        inputLangSpeakerIv.setDebouncedClickListener(
            context,
            "camera_image_translation_contrast_speaker"
        ) {
            activeSpeakerView = inputLangSpeakerIv
            (host as ContrastFragment).speakText((binding.inputText as TextView).text.toString(), (LanguageConfig.extendedLanguages[(host as ContrastFragment).preferences.getInputLanguage()] as CountryModel).id)
        }

        // Mirrors the input speaker with the output text and getOutputLanguage(). Both listeners
        // pass the same key string to setDebouncedClickListener.
        val outputLangSpeakerIv = binding.outputLangSpeakerIv as LottieAnimationView
        outputLangSpeakerIv.setDebouncedClickListener(
            context,
            "camera_image_translation_contrast_speaker"
        ) {
            activeSpeakerView = outputLangSpeakerIv
            (host as ContrastFragment).speakText((binding.outputText as TextView).text.toString(), (LanguageConfig.extendedLanguages[(host as ContrastFragment).preferences.getOutputLanguage()] as CountryModel).id)
        }
    }

    /**
     * Binds a ConversationModel row. toText goes into inputText and fromText into outputText.
     */
    private fun handleConversationViewHolderFromFragment(holder: RecyclerView.ViewHolder, position: Int) {
        // Mode 1 binding. The same item is cast once per field read, and every read uses the
        // position given to this call.
        val convHolder = holder as ConversationViewHolder
        convHolder.inputText.text = (items[position] as ConversationModel).toText
        convHolder.outputText.text = (items[position] as ConversationModel).fromText
        convHolder.inputLabel.text = (items[position] as ConversationModel).inputLang
        convHolder.outputLabel.text = (items[position] as ConversationModel).outputLang

        // translationTime is read as epoch milliseconds. It is formatted twice with the default
        // locale and time zone: a zero-padded 12-hour time with an AM/PM marker, and a day, short
        // month and year date.
        val timeMillis = (items[position] as ConversationModel).translationTime
        val timeFormat: DateFormat = SimpleDateFormat("hh:mm aaa")
        val calendarTime = Calendar.getInstance()
        calendarTime.timeInMillis = timeMillis
        convHolder.inputSubtitle.text = timeFormat.format(calendarTime.time)

        val dateFormat: DateFormat = SimpleDateFormat("d MMM, yyyy")
        val calendarDate = Calendar.getInstance()
        calendarDate.timeInMillis = timeMillis
        convHolder.outputSubtitle.text = dateFormat.format(calendarDate.time)

        val inputText = (items[position] as ConversationModel).fromText
        // With no fromText, only the date subtitle shows. The method returns before listeners,
        // speaker visibility and the selection background are set, so those keep whatever this
        // holder last had.
        if (inputText == null) {
            convHolder.outputSubtitle.visibility = View.VISIBLE
            convHolder.inputLayout.visibility = View.GONE
            convHolder.inputSubtitle.visibility = View.GONE
            return
        }

        // Full row: the time subtitle is shown and the date subtitle hidden. Every one of these
        // visibilities is set, so the early-return state is undone when a holder is rebound.
        convHolder.inputLayout.visibility = View.VISIBLE
        convHolder.inputSubtitle.visibility = View.VISIBLE
        convHolder.outputSubtitle.visibility = View.GONE

        // A null isLeft counts as false, so the row takes the right-aligned branch.
        val isLeftFirst = (items[position] as ConversationModel).isLeft == true

        val speakerButtonLeft = convHolder.inputSpeaker
        val speakerButtonRight = convHolder.outputSpeaker
        val mainLayout = convHolder.outputLayout
        val leftLayout = convHolder.inputLayout
        val leftLabel = convHolder.inputLabel
        val rightLabel = convHolder.outputLabel
        // In mode 1 the constructor takes a FragmentActivity, so this cast of context matches. It
        // supplies the drawables and colours below.
        val fragmentHost = context as FragmentActivity

        // Layout/constraint updates
        if (isLeftFirst) {
            leftLayout.background = ContextCompat.getDrawable(fragmentHost, 2131165651)
            ConstraintSet().apply {
                clone(mainLayout)
                setHorizontalBias(leftLayout.id, 0f)
                setHorizontalBias(convHolder.inputSubtitle.id, 0f)
                applyTo(mainLayout)
            }
            ConstraintSet().apply {
                clone(leftLayout)
                setHorizontalBias(speakerButtonLeft.id, 1f)
                setHorizontalBias(speakerButtonRight.id, 1f)
                setHorizontalBias(leftLabel.id, 0f)
                setHorizontalBias(rightLabel.id, 0f)
                setHorizontalBias(convHolder.inputText.id, 0f)
                setHorizontalBias(convHolder.outputText.id, 0f)
                applyTo(leftLayout)
            }
        } else {
            leftLayout.background = ContextCompat.getDrawable(fragmentHost, 2131165657)
            ConstraintSet().apply {
                clone(mainLayout)
                setHorizontalBias(leftLayout.id, 1f)
                setHorizontalBias(convHolder.inputSubtitle.id, 1f)
                applyTo(mainLayout)
            }
            ConstraintSet().apply {
                clone(leftLayout)
                setHorizontalBias(speakerButtonLeft.id, 0f)
                setHorizontalBias(speakerButtonRight.id, 0f)
                setHorizontalBias(leftLabel.id, 1f)
                setHorizontalBias(rightLabel.id, 1f)
                setHorizontalBias(convHolder.inputText.id, 1f)
                setHorizontalBias(convHolder.outputText.id, 1f)
                applyTo(leftLayout)
            }
        }

        // The left button follows the sound flag of outputLang, and the right button follows that
        // of inputLang. A language with no match in extendedLanguages leaves that button's
        // visibility unchanged. INVISIBLE keeps the button's space in the row.
        for (lang in LanguageConfig.extendedLanguages as List<CountryModel>) {
            if ((items[position] as ConversationModel).outputLang == lang.id) {
                if (lang.sound) speakerButtonLeft.visibility = View.VISIBLE
                else speakerButtonLeft.visibility = View.INVISIBLE
            }
            if ((items[position] as ConversationModel).inputLang == lang.id) {
                if (lang.sound) speakerButtonRight.visibility = View.VISIBLE
                else speakerButtonRight.visibility = View.INVISIBLE
            }
        }

        // The left button speaks the trimmed text of the inputText view with false, and the right
        // button speaks the trimmed outputText with true. The text is read from the views at tap
        // time. Any exception, including a failed cast of sharedHelper, is printed and dropped.
        convHolder.inputSpeaker.setDebouncedClickListener(
            context as FragmentActivity,
            "conversation_history_frag_to_speaker"
        ) {
            try {
                (sharedHelper as ConversationFragment).textToSpeechConversationUpdated(false, convHolder.inputText.text.toString().trim())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        convHolder.outputSpeaker.setDebouncedClickListener(
            context as FragmentActivity,
            "conversation_history_frag_from_speaker"
        ) {
            try {
                (sharedHelper as ConversationFragment).textToSpeechConversationUpdated(true, convHolder.outputText.text.toString().trim())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Long-click and click call onClickUpdated with the same arguments. The long-click returns
        // true to consume the event. position and items[position] are the values captured when the
        // row was bound.
        convHolder.itemView.setOnLongClickListener {
            (host as ConversationFragment).onClickUpdated(
                position,
                items[position],
                convHolder.itemView,
                false,
                convHolder.outputLayout,
                convHolder.inputLayout
            )
            true
        }
        convHolder.itemView.setOnClickListener {
            (host as ConversationFragment).onClickUpdated(
                position,
                items[position],
                convHolder.itemView,
                false,
                convHolder.outputLayout,
                convHolder.inputLayout
            )
        }

        // The selected colour is used only when selectedItems is non-empty and contains this item,
        // by equals. Otherwise the default colour is used. A colour is set on every full bind, so
        // a recycled row drops a stale highlight.
        val selectedList = ConversationHistoryFragment.selectedItems
        if (selectedList.size > 0) {
            if (selectedList.contains(items[position])) {
                mainLayout.setBackgroundColor(ContextCompat.getColor(fragmentHost, 2131035148))
            } else {
                mainLayout.setBackgroundColor(ContextCompat.getColor(fragmentHost, 2131034173))
            }
        } else {
            mainLayout.setBackgroundColor(ContextCompat.getColor(fragmentHost, 2131034173))
        }
    }

    /**
     * Mode 2 binding follows the mode 1 steps. It differs in casting sharedHelper and host to
     * ConversationHistoryFragment, and in passing context to ContextCompat and the listeners
     * without casting it to FragmentActivity.
     */
    private fun handleHistoryViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val historyHolder = holder as ConversationViewHolder
        historyHolder.inputText.text = (items[position] as ConversationModel).toText
        historyHolder.outputText.text = (items[position] as ConversationModel).fromText
        historyHolder.inputLabel.text = (items[position] as ConversationModel).inputLang
        historyHolder.outputLabel.text = (items[position] as ConversationModel).outputLang

        val timeMillis = (items[position] as ConversationModel).translationTime
        val timeFormat: DateFormat = SimpleDateFormat("hh:mm aaa")
        val calendarTime = Calendar.getInstance()
        calendarTime.timeInMillis = timeMillis
        historyHolder.inputSubtitle.text = timeFormat.format(calendarTime.time)

        val dateFormat: DateFormat = SimpleDateFormat("d MMM, yyyy")
        val calendarDate = Calendar.getInstance()
        calendarDate.timeInMillis = timeMillis
        historyHolder.outputSubtitle.text = dateFormat.format(calendarDate.time)

        val inputText = (items[position] as ConversationModel).fromText
        // Same as mode 1: without fromText only the date shows, and the listeners, speaker
        // visibility and background stay as this holder last had them.
        if (inputText == null) {
            historyHolder.outputSubtitle.visibility = View.VISIBLE
            historyHolder.inputLayout.visibility = View.GONE
            historyHolder.inputSubtitle.visibility = View.GONE
            return
        }

        historyHolder.inputLayout.visibility = View.VISIBLE
        historyHolder.inputSubtitle.visibility = View.VISIBLE
        historyHolder.outputSubtitle.visibility = View.GONE

        // A null isLeft is treated as false here too, giving right alignment.
        val isLeftFirst = (items[position] as ConversationModel).isLeft == true

        val speakerButtonLeft = historyHolder.inputSpeaker
        val speakerButtonRight = historyHolder.outputSpeaker
        val mainLayout = historyHolder.outputLayout
        val leftLayout = historyHolder.inputLayout
        val leftLabel = historyHolder.inputLabel
        val rightLabel = historyHolder.outputLabel

        // Layout/constraint updates
        if (isLeftFirst) {
            leftLayout.background = ContextCompat.getDrawable(context, 2131165651)
            ConstraintSet().apply {
                clone(mainLayout)
                setHorizontalBias(leftLayout.id, 0f)
                setHorizontalBias(historyHolder.inputSubtitle.id, 0f)
                applyTo(mainLayout)
            }
            ConstraintSet().apply {
                clone(leftLayout)
                setHorizontalBias(speakerButtonLeft.id, 1f)
                setHorizontalBias(speakerButtonRight.id, 1f)
                setHorizontalBias(leftLabel.id, 0f)
                setHorizontalBias(rightLabel.id, 0f)
                setHorizontalBias(historyHolder.inputText.id, 0f)
                setHorizontalBias(historyHolder.outputText.id, 0f)
                applyTo(leftLayout)
            }
        } else {
            leftLayout.background = ContextCompat.getDrawable(context, 2131165657)
            ConstraintSet().apply {
                clone(mainLayout)
                setHorizontalBias(leftLayout.id, 1f)
                setHorizontalBias(historyHolder.inputSubtitle.id, 1f)
                applyTo(mainLayout)
            }
            ConstraintSet().apply {
                clone(leftLayout)
                setHorizontalBias(speakerButtonLeft.id, 0f)
                setHorizontalBias(speakerButtonRight.id, 0f)
                setHorizontalBias(leftLabel.id, 1f)
                setHorizontalBias(rightLabel.id, 1f)
                setHorizontalBias(historyHolder.inputText.id, 1f)
                setHorizontalBias(historyHolder.outputText.id, 1f)
                applyTo(leftLayout)
            }
        }

        // A single pass sets both buttons. If inputLang and outputLang name the same id, that
        // entry's sound flag decides both. A language with no entry leaves its button's visibility
        // as it was before.
        for (lang in LanguageConfig.extendedLanguages as List<CountryModel>) {
            if ((items[position] as ConversationModel).outputLang == lang.id) {
                if (lang.sound) speakerButtonLeft.visibility = View.VISIBLE
                else speakerButtonLeft.visibility = View.INVISIBLE
            }
            if ((items[position] as ConversationModel).inputLang == lang.id) {
                if (lang.sound) speakerButtonRight.visibility = View.VISIBLE
                else speakerButtonRight.visibility = View.INVISIBLE
            }
        }

        // Speech requests go to the ConversationHistoryFragment in sharedHelper, with the same
        // false/true flags and trimmed text as mode 1.
        historyHolder.inputSpeaker.setDebouncedClickListener(
            context,
            "conversation_history_frag_to_speaker"
        ) {
            try {
                (sharedHelper as ConversationHistoryFragment).textToSpeechConversationUpdated(false, historyHolder.inputText.text.toString().trim())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        historyHolder.outputSpeaker.setDebouncedClickListener(
            context,
            "conversation_history_frag_from_speaker"
        ) {
            try {
                (sharedHelper as ConversationHistoryFragment).textToSpeechConversationUpdated(true, historyHolder.outputText.text.toString().trim())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Row taps go to host cast to ConversationHistoryFragment, using the position captured at
        // bind time. Long-click consumes its event.
        historyHolder.itemView.setOnLongClickListener {
            (host as ConversationHistoryFragment).onClickUpdated(
                position,
                items[position],
                historyHolder.itemView,
                false,
                historyHolder.outputLayout,
                historyHolder.inputLayout
            )
            true
        }
        historyHolder.itemView.setOnClickListener {
            (host as ConversationHistoryFragment).onClickUpdated(
                position,
                items[position],
                historyHolder.itemView,
                false,
                historyHolder.outputLayout,
                historyHolder.inputLayout
            )
        }

        // Selection highlight works the same as in mode 1, matching by equals against the
        // fragment's static selectedItems.
        val selectedList = ConversationHistoryFragment.selectedItems
        if (selectedList.size > 0) {
            if (selectedList.contains(items[position])) {
                mainLayout.setBackgroundColor(ContextCompat.getColor(context, 2131035148))
            } else {
                mainLayout.setBackgroundColor(ContextCompat.getColor(context, 2131034173))
            }
        } else {
            mainLayout.setBackgroundColor(ContextCompat.getColor(context, 2131034173))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Builds holders by mode alone. viewType is not read, so each mode gets one layout
        // whatever type getItemViewType returned.
        return when (mode) {
            0 -> {
                // Looks up each required child in a fixed order. missingId is set to the id of
                // each lookup before it runs, so the exception names the first child that was not
                // found. The root is cast to ConstraintLayout and the binding built only after all
                // seven are found.
                val view = LayoutInflater.from(parent.context).inflate(2131493067, parent, false)
                // Id of the child view checked last, reported when it is missing
                var missingId = 2131297217
                val inputLangSpeakerIv = view.findViewById<View>(2131297217) as LottieAnimationView?
                if (inputLangSpeakerIv != null) {
                    missingId = 2131297780
                    val outputLangSpeakerIv = view.findViewById<View>(2131297780) as LottieAnimationView?
                    if (outputLangSpeakerIv != null) {
                        missingId = 2131297874
                        val inputProgress = view.findViewById<View>(2131297874) as ProgressBar?
                        if (inputProgress != null) {
                            missingId = 2131297875
                            val outputProgress = view.findViewById<View>(2131297875) as ProgressBar?
                            if (outputProgress != null) {
                                missingId = 2131298331
                                val inputTextView = view.findViewById<View>(2131298331) as TextView?
                                if (inputTextView != null) {
                                    missingId = 2131298371
                                    val outputTextView = view.findViewById<View>(2131298371) as TextView?
                                    if (outputTextView != null) {
                                        missingId = 2131298461
                                        val separatorView = view.findViewById<View>(2131298461)
                                        if (separatorView != null) {
                                            val layout = view as ConstraintLayout
                                            val binding = ContrastItemBinding(
                                                layout,
                                                inputLangSpeakerIv,
                                                outputLangSpeakerIv,
                                                inputProgress,
                                                outputProgress,
                                                inputTextView,
                                                outputTextView,
                                                separatorView
                                            )
                                            return LanguageViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returns null. getResourceName turns missingId into
                // its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                // Modes 1 and 2 inflate the same layout and fill the ConversationViewHolder fields
                // one by one with findViewById, without null checks.
                val view = LayoutInflater.from(parent.context).inflate(2131492946, parent, false)
                val convHolder = ConversationViewHolder(view)
                convHolder.inputText = view.findViewById(2131298229)
                convHolder.outputText = view.findViewById(2131297049)
                convHolder.inputSpeaker = view.findViewById(2131298044)
                convHolder.outputSpeaker = view.findViewById(2131298041)
                convHolder.inputLabel = view.findViewById(2131297215)
                convHolder.outputLabel = view.findViewById(2131297778)
                convHolder.inputLayout = view.findViewById(2131296827)
                convHolder.outputLayout = view.findViewById(2131296829)
                convHolder.inputSubtitle = view.findViewById(2131296830)
                convHolder.outputSubtitle = view.findViewById(2131296828)
                convHolder
            }
            else -> {
                // Same construction as mode 1, so a holder built here has the same fields and
                // binds the same way apart from the casts in handleHistoryViewHolder.
                val view = LayoutInflater.from(parent.context).inflate(2131492946, parent, false)
                val historyHolder = ConversationViewHolder(view)
                historyHolder.inputText = view.findViewById(2131298229)
                historyHolder.outputText = view.findViewById(2131297049)
                historyHolder.inputSpeaker = view.findViewById(2131298044)
                historyHolder.outputSpeaker = view.findViewById(2131298041)
                historyHolder.inputLabel = view.findViewById(2131297215)
                historyHolder.outputLabel = view.findViewById(2131297778)
                historyHolder.inputLayout = view.findViewById(2131296827)
                historyHolder.outputLayout = view.findViewById(2131296829)
                historyHolder.inputSubtitle = view.findViewById(2131296830)
                historyHolder.outputSubtitle = view.findViewById(2131296828)
                historyHolder
            }
        }
    }
}
