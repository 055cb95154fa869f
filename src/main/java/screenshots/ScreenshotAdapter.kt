/*
 * Binds each entry of the fragment's downloadedLanguages to a row showing its name, flag and
 * delete button. The adapter keeps no list of its own, so the count and the rows follow whatever
 * the fragment's list holds when the rows are bound. Once a delete completes, the fragment's
 * refreshList is called to reload the list.
 */
package screenshots

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DownloadedLanguageBinding
import app.model2.CountryModel
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

/** The downloaded offline languages; a row's delete button removes that language's model. */
class ScreenshotAdapter(private val context: Context, private val fragment: NewOfflineLanguagesFragment) :
    RecyclerView.Adapter<ScreenshotAdapter.Holder>() {
    class Holder(val binding: DownloadedLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DownloadedLanguageBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = fragment.downloadedLanguages.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The cast throws if an entry is not a CountryModel.
        val language = fragment.downloadedLanguages[position] as CountryModel
        holder.binding.languageName.text = language.name
        holder.binding.flagImage.setImageResource(language.flag)
        holder.binding.btnDelete.setOnClickListener {
            // refreshList runs on completion whether the delete succeeded or failed.
            RemoteModelManager.getInstance()
                .deleteDownloadedModel(TranslateRemoteModel.Builder(language.id).build())
                .addOnCompleteListener { fragment.refreshList() }
        }
    }
}
