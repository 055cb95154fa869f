package app.listeners

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.model2.CountryModel

/**
 * Hears the offline-language lists: a model to download (with the row's icon and progress bar),
 * or one to delete. Callers name the handlers differently; each default hands on to the next.
 */
interface LanguageDeleteListener {
    /**
     * Both download names hand the row's views on to showDownloadDialog, which takes them as plain
     * Views.
     */
    fun onDownloadClick(id: String, name: String, icon: ImageView, progressBar: ProgressBar) =
        showDownloadDialog(id, name, icon, progressBar)

    fun startDownload(id: String, name: String, icon: ImageView, progressBar: ProgressBar) =
        showDownloadDialog(id, name, icon, progressBar)

    fun showDownloadDialog(code: String, name: String, icon: View, progressBar: View) {}

    fun onLanguageProgress(code: String, name: String, icon: View, progressBar: View) {}

    /** The download prompt was turned down: the row keeps its download icon. */
    fun onDownloadCancelled(code: String, name: String, icon: View, progressBar: View) {}

    /** A row of the available languages asks for its model; the row's views are not known here. */
    fun onDownloadClick(model: CountryModel?) {}

    /**
     * Passes the code on to showDeleteDialog, which does nothing by default.
     */
    fun showDeleteConfirmation(code: String) = showDeleteDialog(code)

    fun showDeleteDialog(code: String) {}
}
