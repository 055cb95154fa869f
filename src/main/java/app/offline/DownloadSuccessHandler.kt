package app.offline

import com.torrovel.languagetranslate.ui.prireRo.OfflinePackageFragment

/** After a model was deleted, the offline packages screen reloads its downloaded models. */
class DownloadSuccessHandler(private val fragment: OfflinePackageFragment, private val kind: Int) : (Any?) -> Unit {
    /**
     * Reloads only while the fragment is attached, so a late result after leaving the screen does
     * nothing.
     */
    override fun invoke(result: Any?) {
        if (fragment.isAdded) fragment.fetchDownloadedModels()
    }
}
