package div.extension

import Da.t_2
import Ib.D5_2
import android.view.View
import com.yandex.mobile.ads.impl.xx1
import org.json.JSONObject
import vb.h_2

/** An extension described by JSON: it matches the divs that declare an extension with its "id". */
class JsonExtension(private val json: JSONObject) : xx1 {
    override fun matches(div: D5_2): Boolean {
        val id = json.optString("id")
        // A div whose extension list is null never matches.
        return div.j()?.any { it.id == id } == true
    }

    // A JSON description carries no view code, so binding leaves the view as it is.
    override fun bindView(divView: t_2, resolver: h_2, view: View, div: D5_2) {}

    /**
     * Binding changed nothing, so there is nothing to undo.
     */
    override fun unbindView(divView: t_2, resolver: h_2, view: View, div: D5_2) {}
}
