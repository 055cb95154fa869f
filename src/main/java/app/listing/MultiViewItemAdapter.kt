/*
 * Drives one RecyclerView in one of three fixed modes, and the constructor used decides the
 * layout, holder type and binding in every override. The three constructors fill the same fields
 * context, languageListener and selected with different objects per mode, and the items, listener,
 * owner and host getters hand those back to the row actions, which receive the adapter itself plus
 * the row position. onCreateViewHolder inflates and wires a holder, then onBindViewHolder fills it
 * and attaches click actions. Language rows are highlighted by comparing each id with selected,
 * while favourites and history rows read their selection from the fragments' shared selectedItems
 * lists.
 */
package app.listing

import com.torrovel.languagetranslate.common.app.MyApplication
import app.language3.LanguageConfig
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import clickactions.ItemClickAction
import clickactions.ItemClickListener
import colors.ContextColors
import com.bumptech.glide.Glide
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import com.torrovel.languagetranslate.ui.history.HistoryFragment
import favaction.FavouriteButtonAction
import favouriteitems.FavouriteListener
import app.favourites2.FavouriteViewHolder
import app.history.actions.HistoryViewHolder
import app.history.listener.HistoryListener
import listeners.LanguageSelectListener
import logging.NAdView
import app.conversation3.ItemLongClickListener
import app.model2.CountryModel
import app.model2.FavouriteModel
import app.model2.TranslationModel
import app.speech2.TranslationFragment
import app.prefs.AppPreferences
import app.ui.helpers2.AnalyticsClickListener
import app.ui.helpers2.ClickTracker
import java.text.SimpleDateFormat
import java.util.Calendar

// One adapter for three lists: 0 = app languages, 1 = favourites, 2 = history
class MultiViewItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor: 0 from the languages constructor, 1 from favourites, 2 from
     * history; both view-holder overrides branch on it and treat any value other than 0 and 1 as
     * history.
     */
    val viewType: Int
    /**
     * Holds the FragmentActivity in modes 0 and 1 but the HistoryFragment in mode 2; binding casts
     * it to FragmentActivity only in modes 0 and 1.
     */
    val context: Any?
    var arrayList: ArrayList<Any>
    /**
     * Holds the TranslationFragment in mode 0, the FavouriteListener in mode 1 and the history
     * Context in mode 2, while selected holds the highlighted language id, the FavouritesFragment
     * or the HistoryListener in the same three modes.
     */
    val languageListener: Any?
    var selected: Any?

    /** The rows, under the name the row actions use. */
    val items: ArrayList<Any> get() = arrayList

    /** Who hears the rows: the language screen, the favourites screen, or the history's activity. */
    val listener: Any? get() = if (viewType == 1) selected else languageListener

    /** The languages' selected id, or the history screen that owns the rows. */
    var owner: Any?
        get() = if (viewType == 0) selected else context
        set(value) {
            // Writes take effect only in mode 0, where selected is the language id; in the other
            // modes selected holds a fragment or listener, so the write is dropped.
            if (viewType == 0) selected = value
        }

    /**
     * Returns context unchanged: the activity in modes 0 and 1, the HistoryFragment in mode 2.
     */
    val host: Any? get() = context

    /**
     * Only the languages constructor sets this, so in favourites and history modes it stays null
     * and setMyLang does nothing.
     */
    private var prefs: AppPreferences? = null

    /** Saves the highlighted language as the app language: its index in allLanguages, as MainActivity reads it. */
    fun setMyLang() {
        // indexOfFirst compares each id with selected; when selected equals the third entry's id,
        // 2 is saved, and with no match it yields -1 and nothing is saved.
        val index = LanguageConfig.allLanguages.indexOfFirst { it.id == selected }
        if (index >= 0) prefs?.setAppLanguage(index)
    }

    /** Shows only the given rows (the search result). */
    fun filterList(filtered: ArrayList<CountryModel>) {
        // The rows become a copy, so later changes to the caller's list do not reach them;
        // selected is kept, so a highlighted language stays highlighted if it is among the
        // filtered rows.
        arrayList = ArrayList(filtered)
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")

    constructor(
        list: ArrayList<Any>,
        listener: LanguageSelectListener,
        prefs: AppPreferences,
        context: FragmentActivity
    ) {
        this.viewType = 0
        this.prefs = prefs
        // Starts as an empty string, which onBindViewHolder reads as no language highlighted yet.
        this.selected = ""
        this.context = context
        this.arrayList = list
        // The cast throws ClassCastException unless the listener passed in is a
        // TranslationFragment.
        this.languageListener = listener as TranslationFragment
    }

    constructor(
        context: Context,
        historyFragment: HistoryFragment,
        list: ArrayList<Any>,
        listener: HistoryListener
    ) {
        this.viewType = 2
        this.arrayList = list
        this.languageListener = context
        this.context = historyFragment
        // In history mode the arguments cross over: the Context goes to languageListener, the
        // fragment to context and the listener to selected, which is how the listener and owner
        // getters read them back.
        this.selected = listener
    }

    constructor(
        context: FragmentActivity,
        list: ArrayList<Any>,
        listener: FavouriteListener,
        fragment: FavouritesFragment
    ) {
        this.viewType = 1
        this.context = context
        this.arrayList = list
        this.languageListener = listener
        // The listener getter returns selected in this mode, so row actions get this
        // FavouritesFragment rather than the FavouriteListener.
        this.selected = fragment
    }

    override fun getItemCount(): Int {
        // Every mode counts the same backing list, so each branch yields arrayList.size.
        when (viewType) {
            0 -> {
                return arrayList.size
            }

            1 -> {
                return arrayList.size
            }

            else -> {
                return arrayList.size
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Each position becomes its own view type in every mode, so RecyclerView pools holders per
        // position and rebinds a holder only to a row at the same position; onCreateViewHolder
        // ignores this value and branches on the adapter's mode.
        val id: Int = viewType
        if (id == 0) {
            return position
        } else return position
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        when (viewType) {
            0 -> {
                val lHolder: LanguageViewHolder = holder as LanguageViewHolder
                lHolder.title.text = (arrayList[position] as CountryModel).name
                // Glide gets the application object, so the load is tied to the application's
                // lifecycle rather than the activity's; the !! throws if no instance is set.
                val application = MyApplication.getInstance()!!
                Glide.with(application)
                    .load((arrayList[position] as CountryModel).flag)
                    .circleCrop()
                    .into(lHolder.flag)
                // An empty selected means nothing is chosen yet: every row is unchecked, has its
                // background cleared and gets the color_4a4a4a text colour.
                if ((selected as String?) == "") {
                    lHolder.apply {
                        checkmark.isSelected = false

                        row.setBackgroundResource(0)
                        title.setTextColor(ContextColors.getColor(context as FragmentActivity, R.color.color_4a4a4a))
                    }
                } else {
                    // Otherwise only the row whose id equals selected is checked and gets the
                    // rounded_rectangle_orang_fade_hollow background; the rest are cleared and
                    // given the color_4a4a4a text colour, while the matching row's text colour is
                    // left as it was.
                    lHolder.checkmark.isSelected =
                        (arrayList[position] as CountryModel).id == (selected as String?)

                    if ((arrayList[position] as CountryModel).id == (selected as String?))
                        lHolder.row.setBackgroundResource(R.drawable.rounded_rectangle_orang_fade_hollow)
                    else {
                        lHolder.row.setBackgroundResource(0)
                        (holder).title.setTextColor(
                            ContextColors.getColor(
                                context as FragmentActivity,
                                R.color.color_4a4a4a
                            )
                        )
                    }
                }

                // The event name carries the language name, so a row named French logs
                // language_clicked_French; ItemClickAction gets this adapter, the row position and
                // the holder.
                holder.itemView.setOnClickListener(
                    AnalyticsClickListener(
                        context as FragmentActivity,
                        600L,
                        "language_clicked_${(arrayList[position] as CountryModel).name}",
                        ItemClickAction(this, position, lHolder, 5)
                    )
                )

            }

            1 -> {

                val favHolder: FavouriteViewHolder = holder as FavouriteViewHolder
                favHolder.title.text = (arrayList[position] as FavouriteModel).fromText
                favHolder.subtitle.text = (arrayList[position] as FavouriteModel).toText
                favHolder.title.text = (arrayList[position] as FavouriteModel).fromText
                // translationTime is handed to formatDate, which reads it as epoch milliseconds.
                favHolder.date.text = formatDate(this, (arrayList[position] as FavouriteModel).translationTime)
                favHolder.icon.setImageResource((R.drawable.favourite_on))
                // A favourite with null fromText is drawn as a date-only row, with title,
                // subtitle, icon and divider removed and no row click or long-click listener
                // attached.
                if ((arrayList[position] as FavouriteModel).fromText == null) {
                    favHolder.date.visibility = View.VISIBLE
                    favHolder.title.visibility = View.GONE
                    favHolder.subtitle.visibility = View.GONE
                    favHolder.icon.visibility = View.GONE
                    favHolder.divider.visibility = View.GONE
                } else {
                    ClickTracker.gone(favHolder.date)
                    ClickTracker.visible(favHolder.title)
                    ClickTracker.visible(favHolder.subtitle)
                    ClickTracker.visible(favHolder.icon)
                    // Selection mode holds while the shared FavouritesFragment.selectedItems is
                    // non-empty; contains() matches this row's model against it to choose
                    // round_deselect for selected rows and round_select for the rest.
                    if (FavouritesFragment.selectedItems.size > 0) {
                        ClickTracker.visible(holder.favButton)
                        ClickTracker.invisible(favHolder.icon)
                        if (FavouritesFragment.selectedItems.contains(arrayList[position]))
                            holder.favButton.setImageResource(R.drawable.round_deselect)
                        else  holder.favButton.setImageResource (R.drawable.round_select)
                    } else  {
                        ClickTracker.gone(holder.favButton)
                        ClickTracker.visible(favHolder.icon)
                    }

                    // Both row listeners are attached only to rows with fromText, after the
                    // visibility updates above.
                    holder.itemView.setOnLongClickListener(
                        ItemLongClickListener(this, position, favHolder, 2)
                    )

                    holder.itemView.setOnClickListener(
                        ItemClickListener(
                            this,
                            position,
                            holder,
                            8
                        )
                    )
                }

                // Unlike the row listeners, the icon click is attached to every favourite row,
                // date-only ones included.
                holder.icon.setOnClickListener(
                    AnalyticsClickListener(
                        context as FragmentActivity,
                        600L,
                        "favourite_frag_item_fav_btn",
                        FavouriteButtonAction(this, position, 4)
                    )
                )

            }

            else -> {

                val hHolder: HistoryViewHolder = holder as HistoryViewHolder
                Log.i("translationId", "onBindViewHolder: ${(arrayList[position] as TranslationModel).id}")
                hHolder.title.text = (arrayList[position] as TranslationModel).fromText
                hHolder.subtitle.text = (arrayList[position] as TranslationModel).toText
                hHolder.title.text = (arrayList[position] as TranslationModel).fromText
                // timestamp goes through the same formatDate as favourites, so both lists show
                // dates alike.
                hHolder.date.text = formatDate(this, (arrayList[position] as TranslationModel).timestamp)
                var x: String? = (arrayList[position] as TranslationModel).fromText
                // A null fromText again gives a date-only row, with no icon, long-click or click
                // listener attached.
                if (x == null) {
                    hHolder.date.visibility = View.VISIBLE
                    hHolder.title.visibility = View.GONE
                    hHolder.subtitle.visibility = View.GONE
                    hHolder.icon.visibility = View.GONE
                    hHolder.divider.visibility = View.GONE
                } else {
                    hHolder.date.visibility = View.GONE
                    hHolder.title.visibility = View.VISIBLE
                    hHolder.subtitle.visibility = View.VISIBLE
                    hHolder.icon.visibility = View.VISIBLE

                    // favourite is compared with true, so a null value counts as not a favourite
                    // and shows favourite_off.
                    if ((arrayList[position] as TranslationModel).favourite == true)
                        hHolder.icon.setImageResource(R.drawable.favourite_on)
                    else hHolder.icon.setImageResource(R.drawable.favourite_off)


                    // languageListener holds the Context passed to the history constructor; this
                    // event name is empty, and ItemClickAction takes the position first here,
                    // unlike in languages mode.
                    hHolder.icon.setOnClickListener(
                        AnalyticsClickListener(
                            languageListener as Context,
                            600L,
                            "",
                            ItemClickAction(position, this, hHolder)
                        )
                    )


                    // History selection reads HistoryFragment.selectedItems; the icon goes
                    // INVISIBLE rather than GONE, so it keeps its space while favButton is shown.
                    if (HistoryFragment.selectedItems.size > 0) {
                        hHolder.favButton.visibility = View.VISIBLE
                        hHolder.icon.visibility = View.INVISIBLE
                        if (HistoryFragment.selectedItems.contains(arrayList[position]))
                            hHolder.favButton.setImageResource(R.drawable.round_deselect)
                        else {
                            hHolder.favButton.setImageResource(R.drawable.round_select)
                        }
                    } else  {
                        hHolder.favButton.visibility = View.GONE
                        hHolder.icon.visibility = View.VISIBLE
                    }


                    holder.itemView.setOnLongClickListener(
                        ItemLongClickListener(position, this, hHolder)
                    )

                    // A failure while setting the click listener is caught and passed to
                    // NAdView.logError instead of ending the bind.
                    try {
                        holder.itemView.setOnClickListener(
                            ItemClickListener(
                                position,
                                this,
                                hHolder
                            )
                        )
                         } catch (e: Exception) {
                        NAdView.logError(this@MultiViewItemAdapter, e.message.toString())
                    }

                    // Names carry the position so each row differs: position 3 gives transition3,
                    // transition1Text3 and transition2Text3; they are set only on rows with
                    // fromText.
                    holder.itemView.transitionName = "transition" + position
                    hHolder.title.transitionName = "transition1Text" + position
                    hHolder.subtitle.transitionName = "transition2Text" + position

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        var viewHolder: RecyclerView.ViewHolder? = null
        // Branches on the adapter's own mode, not the viewType parameter, which is only the
        // position from getItemViewType.
        when (this.viewType) {
            0 -> {
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_listview_language, parent, false)
                viewHolder = LanguageViewHolder(itemView)

                viewHolder.apply {
                    // Every lookup ends in !!, so a layout missing one of these ids throws when
                    // the holder is created rather than while binding.
                    title = this.itemView.findViewById<android.widget.TextView>(R.id.tvLanguage)!!
                    checkmark = this.itemView.findViewById<android.widget.ImageView>(R.id.ivMark)!!
                    flag = this.itemView.findViewById<android.widget.ImageView>(R.id.ivFlag)!!
                    row = this.itemView.findViewById<View>(R.id.llData)!!
                }
            }

            1 -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_favourite_item, parent, false)
                viewHolder = FavouriteViewHolder(itemView)
                viewHolder.apply {
                    title = this.itemView.findViewById<android.widget.TextView>(R.id.tvTitle)!!
                    subtitle = this.itemView.findViewById<android.widget.TextView>(R.id.tvSubTitle)!!
                    icon = this.itemView.findViewById<android.widget.ImageView>(R.id.ivIcon)!!
                    favButton = this.itemView.findViewById<android.widget.ImageView>(R.id.ivFavButton)!!
                    date = this.itemView.findViewById<android.widget.TextView>(R.id.tvDate)!!
                    divider = this.itemView.findViewById<View>(R.id.view)!!
                }
            }

            else -> {
                // History rows inflate the same layout_favourite_item as favourites, only wrapped
                // in a HistoryViewHolder.
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_favourite_item, parent, false)
                viewHolder = HistoryViewHolder(itemView)

                viewHolder.apply {
                    title = this.itemView.findViewById<android.widget.TextView>(R.id.tvTitle)!!
                    subtitle = this.itemView.findViewById<android.widget.TextView>(R.id.tvSubTitle)!!
                    icon = this.itemView.findViewById<android.widget.ImageView>(R.id.ivIcon)!!
                    favButton = this.itemView.findViewById<android.widget.ImageView>(R.id.ivFavButton)!!
                    date = this.itemView.findViewById<android.widget.TextView>(R.id.tvDate)!!
                    divider = this.itemView.findViewById<View>(R.id.view)!!
                }
            }
        }
        // Every branch assigns viewHolder, so this !! cannot fail.
        return viewHolder!!
    }

    companion object {
        @JvmStatic
        fun formatDate(adapter: MultiViewItemAdapter, time: Long): String {
            // A new formatter is made per call with the default locale and time zone; the pattern
            // gives the day without a leading zero, a short month name and a four-digit year.
            val simpleDateFormat = SimpleDateFormat("d MMM, yyyy")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return simpleDateFormat.format(calendar.time)
        }
    }


}
