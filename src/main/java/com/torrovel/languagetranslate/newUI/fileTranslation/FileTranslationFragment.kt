/*
 * Inflates the file translation layout and checks that the back button and title views exist
 * before the layout is returned as a ConstraintLayout root. If either view is missing, it fails at
 * once with an error naming that view's ID.
 */
package com.torrovel.languagetranslate.newUI.fileTranslation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.torrovel.languagetranslate.R

class FileTranslationFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_file_translation, container, false)
        // Tracks which required ID is being checked, so the exception names the first one that is
        // absent. For example, if btnBack exists but title does not, the message names R.id.title.
        var missingId = R.id.btnBack
        val btnBack = inflate.findViewById(R.id.btnBack) as ImageView?
        if (btnBack != null) {
            missingId = R.id.title
            val title = inflate.findViewById(R.id.title) as TextView?
            if (title != null) {
                return inflate as ConstraintLayout
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }
}
