/*
 * Lets one object serve as the handler for several callback roles: committing content from a soft
 * keyboard, receiving Play Services task success and failure, and reporting errors. The untyped
 * target is cast to whatever type the called method needs. If the target has the wrong type, that
 * call fails with ClassCastException. The kind value picks which handler onSuccess passes its
 * result to.
 */
package app.compat4

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.dispatch.RequestDispatcher
import app.errors.ErrorHost
import app.home.HomeActionHandler
import app.home.HomeEventHandler
import app.ui.actions.PhraseClickListener
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class CommitContentListener(val target: Any, val kind: Int) : OnSuccessListener<Any?>, OnFailureListener,
    RequestDispatcher {
    fun commitContent(inputContentInfoCompat: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        var opts = bundle
        // Read permission is requested only on API 25 and above, and only when the flags ask for a
        // read grant. If the request fails, the method returns false, so the content counts as not
        // accepted.
        if ((Build.VERSION.SDK_INT >= 25) && ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0)) {
            try {
                inputContentInfoCompat.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = inputContentInfoCompat.unwrap() as Parcelable?
            opts = bundle?.let { Bundle(it) } ?: Bundle()
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val clip = ClipData(inputContentInfoCompat.description, ClipData.Item(inputContentInfoCompat.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfoCompat.linkUri)
            .setExtras(opts)
            .build()
        // performReceiveContent returns whatever part of the payload was not consumed, so null
        // means the whole payload was accepted.
        return ViewCompat.performReceiveContent(this.target as AppCompatEditText, payload) == null
    }

    override fun onError(exc: Exception) {
        reportError(exc)
    }

    override fun reportError(error: Exception) {
        // The error is kept in the host's list as well as being logged.
        val target = target as ErrorHost
        target.errors.add(error)
        target.loggerHolder.logger.log(error)
    }

    override fun onFailure(e: Exception) {
        target as NewCropOcrFragment
    }

    override fun onSuccess(sb: Any?) {
        // Kind 1 goes to PhraseClickListener and kinds 4 and 5 go to HomeActionHandler. Any other
        // kind casts the result to String, so a null or non-string result throws.
        when(kind) {
            1 -> (target as PhraseClickListener).invoke(sb)
            4, 5 -> (target as HomeActionHandler).invoke(sb)
            else -> (target as HomeEventHandler).invoke(sb as String)
        }
    }
}
