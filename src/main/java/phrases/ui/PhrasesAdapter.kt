/*
 * Fills a RecyclerView with phrases, where each item is an Int string resource id shown twice,
 * once in the input language and once in the output language, plus an ad row marked by -1.
 * submitList or setItems fills items, and getItemViewType turns each element into phraseViewType
 * or adViewType. onCreateViewHolder inflates and checks the views for that type, then
 * onBindViewHolder either fills the texts and wires the buttons to PhraseAction, SpeakerAction and
 * StopSpeakingAction, or shows a Yandex banner or a native ad depending on listener.isPremium.
 * Language codes are read from fragment.preferences on every bind, so new preferences only show
 * once rows are rebound.
 */
package phrases.ui

import com.torrovel.languagetranslate.R
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.floating.AdCallbackImpl
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView
import com.torrovel.languagetranslate.newUI.phrasesDisplay.InnerPhrasesDisplayFragment
import com.yandex.mobile.ads.banner.BannerAdView
import app.language3.LanguageConfig
import extensions.ViewExtensions
import lookup.ViewLookup
import ads4.AdSizeType as NativeAdLayout
import ads4.NativeAdLoader
import speaker.SpeakerAction
import tts.StopSpeakingAction
import yandex.YandexBannerLoader
import java.util.Locale
import app.databinding.NativeAdPhrasesBinding
import app.databinding.YandexAdBinding
import app.databinding.PhraseItemBinding

/**
 * listener and fragment have the same type: listener receives the clicks and holds the ad state,
 * while fragment supplies the preferences; context is the activity whose resources each phrase is
 * read from.
 */
class PhrasesAdapter(
    val context: FragmentActivity,
    val listener: InnerPhrasesDisplayFragment,
    val fragment: InnerPhrasesDisplayFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The two view type values, 1 and 2, are what getItemViewType returns and what both
     * onCreateViewHolder and onBindViewHolder compare against; onCreateViewHolder throws for any
     * other value.
     */
    val phraseViewType: Int = 1
    val adViewType: Int = 2
    /**
     * Declared as Any?, but every element must be a Number, because getItemViewType and
     * onBindViewHolder cast it; a null or non-numeric element makes that cast throw.
     */
    val items: ArrayList<Any?> = ArrayList()

    // Replaces the phrases and inserts the ad row marker (-1) at position 1.
    fun submitList(newList: List<*>) {
        // The marker is inserted after the list is replaced: with three phrases, the list becomes
        // [p0, -1, p1, p2]; an empty newList (a search that matches nothing) gets no marker.
        val items = this.items
        items.clear()
        items.addAll(newList)
        // A single phrase is a valid case, since index 1 equals the size: [p0] becomes [p0, -1],
        // with the ad row last.
        if (items.isNotEmpty()) items.add(1, -1)
        notifyDataSetChanged()
    }

    /** Replaces the phrases without the ad row (the search results and the restored full list). */
    fun setItems(newList: List<*>) {
        // No marker is added here; if newList itself contains -1, that element is still shown as
        // an ad row.
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For [p0, -1, p1], this returns 1, 2, 1; the value -1 is the only one that gives an ad row.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((items[position] as Number).toInt() == -1) adViewType else phraseViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's own view type is used, not items, so each cast below matches the holder
        // class that onCreateViewHolder built for that type.
        val itemViewType = holder.itemViewType
        if (itemViewType == this.phraseViewType) {
            val phraseHolder = holder as PhraseViewHolder
            val phraseResId = (items[position] as Number).toInt()
            val binding = phraseHolder.fromBinding
            // btnEdit is hidden on every bind, so a recycled phrase row never shows it.
            val btnEdit = binding.btnEdit as TextView
            ViewExtensions.hide(btnEdit)
            val adapter = phraseHolder.adapter
            // Strip regional suffixes and map the legacy Javanese code before building locales.
            val inputLanguage = adapter.fragment.preferences.inputLanguageCode()
                .replace("-CN", "", false)
                .replace("-TW", "", false)
                .replace("jw", "jv", false)
            // The output code gets the same normalization, for example "zh-TW" becomes "zh" and
            // "jw" becomes "jv"; each replace is case-sensitive and replaces every occurrence.
            val outputLanguage = adapter.fragment.preferences.outputLanguageCode()
                .replace("-CN", "", false)
                .replace("-TW", "", false)
                .replace("jw", "jv", false)
            val locale = Locale(inputLanguage)
            val context = adapter.context
            // The same phraseResId is resolved once per locale, so the two TextViews show the same
            // phrase in the input and output languages.
            val inputText = resolveString(adapter, context, locale, phraseResId)
            (binding.txtInput as TextView).text = inputText
            val outputText = resolveString(adapter, context, Locale(outputLanguage), phraseResId)
            (binding.txtOutput as TextView).text = outputText
            val btnCopy = binding.btnCopy as ImageView
            // Each click action captures phraseResId at bind time; a recycled row gets new
            // listeners on its next bind, so a click always acts on the phrase the row currently
            // shows.
            ViewExtensions.setSafeClickListener(btnCopy, null, null, 0L, PhraseAction(adapter, phraseResId, 0), 7)
            val btnFullMode = binding.btnFullMode as ImageView
            ViewExtensions.setSafeClickListener(btnFullMode, null, null, 0L, PhraseAction(adapter, phraseResId, 1), 7)
            val btnShare = binding.btnShare as ImageView
            ViewExtensions.setSafeClickListener(btnShare, null, null, 0L, PhraseAction(adapter, phraseResId, 2), 7)
            val btnSpeaker = binding.btnSpeaker as ImageView
            ViewExtensions.setSafeClickListener(
                btnSpeaker,
                null,
                null,
                0L,
                SpeakerAction(adapter, phraseResId, phraseHolder, 2),
                7
            )
            val btnStop = binding.btnStop as TextView
            ViewExtensions.setSafeClickListener(btnStop, null, null, 0L, StopSpeakingAction(adapter, 7), 7)
        } else if (itemViewType == adViewType) {
            // The ad row shows at most one ad: either the Yandex layout or the native ad
            // container, never both.
            val adHolder = holder as NativeAdViewHolder
            val listener = adHolder.adapter.listener
            val binding = adHolder.nativeAdBinding
            // The fragment keeps the binding of the ad row bound most recently, so later code
            // reaches the ad views through listener.adNativeBinding.
            listener.adNativeBinding = binding
            val activity = listener.activity
            // With no activity, nothing is shown, hidden or loaded, and the views keep their
            // previous visibility.
            if (activity != null) {
                if (listener.isPremium) {
                    val yandexRoot = (binding.yandexLayout as YandexAdBinding).root as ConstraintLayout
                    yandexRoot.visibility = View.VISIBLE
                    val nativeAdContainer = binding.nativeAdContainer as NativeAdView
                    nativeAdContainer.visibility = View.GONE
                    // The loader's static listener is set before loadBanner, so a banner loaded
                    // here reports to this fragment.
                    YandexBannerLoader.listener = listener
                    val yandexAdContainerView =
                        (binding.yandexLayout as YandexAdBinding).yandexAdContainerView as BannerAdView
                    // A banner is requested only while the container has no child, so rebinding
                    // the same recycled row does not load a second banner.
                    if (yandexAdContainerView.childCount == 0) {
                        YandexBannerLoader.loadBanner(activity, yandexAdContainerView, AdCallbackImpl(7), 4)
                    }
                } else {
                    val yandexRoot = (binding.yandexLayout as YandexAdBinding).root as ConstraintLayout
                    yandexRoot.visibility = View.GONE
                    val nativeAdContainer = binding.nativeAdContainer as NativeAdView
                    nativeAdContainer.visibility = View.VISIBLE
                    val hostActivity = listener.activity
                    if (hostActivity != null) {
                        // When native ads are disabled, the container is hidden too, so the row
                        // shows neither ad type.
                        if (LanguageConfig.nativeAdsEnabled) {
                            val nativeAdId = hostActivity.getString(R.string.inner_native)
                            // Variant 0 gives SEVEN_A and 1 gives SEVEN_B; any other value falls
                            // back to SEVEN_A.
                            val variant = LanguageConfig.nativeAdVariant
                            val adConfig = InnerPhrasesDisplayFragment.createNativeAdConfig(
                                binding,
                                hostActivity,
                                nativeAdId,
                                when (variant) {
                                    0 -> NativeAdLayout.SEVEN_A
                                    1 -> NativeAdLayout.SEVEN_B
                                    else -> NativeAdLayout.SEVEN_A
                                }
                            )
                            // The config is built on every bind, but a load starts only while
                            // adFrame is empty, which keeps a rebound row from loading another ad.
                            if (nativeAdContainer.adFrame.childCount == 0) {
                                NativeAdLoader(hostActivity).load("new_phrases_display", adConfig)
                            }
                        } else {
                            nativeAdContainer.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Each lookup chain below checks the required children in turn and keeps the id being checked
     * in missingId, so the exception names the first one that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == phraseViewType) {
            val view = inflater.inflate(2131493241, parent, false)
            var missingId = 2131296629
            val btnCopy = ViewLookup.findChildViewById(2131296629, view) as ImageView?
            if (btnCopy != null) {
                missingId = 2131296653
                val btnEdit = ViewLookup.findChildViewById(2131296653, view) as TextView?
                if (btnEdit != null) {
                    missingId = 2131296665
                    val btnFullMode = ViewLookup.findChildViewById(2131296665, view) as ImageView?
                    if (btnFullMode != null) {
                        missingId = 2131296702
                        // Some ids are only checked for presence and are not stored in the
                        // binding; the row is still rejected if any of them is missing.
                        if ((ViewLookup.findChildViewById(2131296702, view) as ImageView?) != null) {
                            missingId = 2131296704
                            val btnShare = ViewLookup.findChildViewById(2131296704, view) as ImageView?
                            if (btnShare != null) {
                                missingId = 2131296708
                                val btnSpeaker = ViewLookup.findChildViewById(2131296708, view) as ImageView?
                                if (btnSpeaker != null) {
                                    missingId = 2131296712
                                    val btnStop = ViewLookup.findChildViewById(2131296712, view) as TextView?
                                    if (btnStop != null) {
                                        missingId = 2131297197
                                        if ((ViewLookup.findChildViewById(2131297197, view) as ConstraintLayout?) != null) {
                                            missingId = 2131297205
                                            if ((ViewLookup.findChildViewById(2131297205, view) as CardView?) != null) {
                                                // The inflated root must be a ConstraintLayout, or
                                                // this cast throws before the remaining ids are
                                                // checked.
                                                val layout = view as ConstraintLayout
                                                missingId = 2131298331
                                                val txtInput = ViewLookup.findChildViewById(2131298331, view) as TextView?
                                                if (txtInput != null) {
                                                    missingId = 2131298371
                                                    val txtOutput =
                                                        ViewLookup.findChildViewById(2131298371, view) as TextView?
                                                    if (txtOutput != null) {
                                                        missingId = 2131298449
                                                        if ((ViewLookup.findChildViewById(2131298449, view) as ImageView?) != null) {
                                                            missingId = 2131298492
                                                            val divider = ViewLookup.findChildViewById(2131298492, view)
                                                            if (divider != null) {
                                                                missingId = 2131298503
                                                                if ((ViewLookup.findChildViewById(2131298503, view) as ConstraintLayout?) != null) {
                                                                    // This point is reached only when every id in the
                                                                    // chain has been found, so all the fields set below
                                                                    // are non-null.
                                                                    val binding = PhraseItemBinding()
                                                                    binding.root = layout
                                                                    binding.btnCopy = btnCopy
                                                                    binding.btnEdit = btnEdit
                                                                    binding.btnFullMode = btnFullMode
                                                                    binding.btnShare = btnShare
                                                                    binding.btnSpeaker = btnSpeaker
                                                                    binding.btnStop = btnStop
                                                                    binding.txtInput = txtInput
                                                                    binding.txtOutput = txtOutput
                                                                    binding.divider = divider
                                                                    return PhraseViewHolder(this, binding)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName throws Resources.NotFoundException for an id that has no resource
            // name; otherwise the message carries the resource's full name.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Any view type other than phraseViewType or adViewType is rejected here.
        if (viewType != adViewType) {
            throw IllegalArgumentException("Invalid view type")
        }
        // The ad layout needs two children, the NativeAdView container and the Yandex view; the
        // Yandex view is bound through YandexAdBinding.bind.
        val view = inflater.inflate(2131493225, parent, false)
        var missingId = 2131297681
        val nativeAdContainer = ViewLookup.findChildViewById(2131297681, view) as NativeAdView?
        if (nativeAdContainer != null) {
            missingId = 2131298534
            val yandexView = ViewLookup.findChildViewById(2131298534, view)
            if (yandexView != null) {
                val yandexBinding = YandexAdBinding.bind(yandexView)
                val binding = NativeAdPhrasesBinding(view as ConstraintLayout, nativeAdContainer, yandexBinding, 24)
                return NativeAdViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        // Loads a string resource in the given locale, independent of the app's current locale.
        @JvmStatic
        fun resolveString(adapter: PhrasesAdapter, context: Context, locale: Locale, resId: Int): String {
            // The configuration is copied, and only the copy gets the locale, so the context's own
            // configuration is left unchanged. getString then falls back to the default resources
            // when the locale has no translation. Each call builds a new configuration context, so
            // every phrase bind builds two of them.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration).resources.getString(resId)
        }
    }
}
