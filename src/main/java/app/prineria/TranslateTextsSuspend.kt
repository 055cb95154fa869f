package app.prineria

import app.translate.OnlineTranslateViewModel
import com.google.mlkit.vision.text.Text
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import languages.SelectedLanguages
import org.jsoup.Jsoup
import java.net.URLEncoder

/**
 * Translates each recognised block of the crop screen through the web translate page and shows
 * the results, joined by "~@@~", then runs onComplete. A block that fails keeps its own text.
 */
class TranslateTextsSuspend(
    private val fragment: NewCropOcrFragment,
    private val blocks: List<Text.TextBlock>,
    private val onComplete: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = SelectedLanguages.input.id
        val target = SelectedLanguages.output.id
        val translated = blocks.map { block ->
            try {
                val query = URLEncoder.encode(block.text, "UTF-8")
                val url = "${OnlineTranslateViewModel.baseUrl}/m?hl=en&sl=$source&tl=$target&ie=UTF-8&prev=_m&q=$query"
                val result = Jsoup.connect(url).get().getElementsByClass("result-container")
                if (result.isNotEmpty()) result[0].text() else block.text
            } catch (e: Exception) {
                block.text
            }
        }
        withContext(Dispatchers.Main) {
            fragment.showTranslation(translated.joinToString("~@@~"))
            onComplete()
        }
    }
}
