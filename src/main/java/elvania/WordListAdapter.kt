package elvania

import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.RecyclerView
import app.words.WordModel

/**
 * The adapter of a saved-words list whose screen this build lacks; UiActionRunner case 6 removes a
 * word through it, and nothing builds that case.
 */
class WordListAdapter(val fragment: Host) {
    /**
     * Everything is read through Host, so this adapter holds no state besides it.
     */
    interface Host {
        val wordList: MutableList<WordModel>
        val binding: Views?
        val wordAdapter: Items
        fun showNoResults()
        fun getListAnimation(): LayoutAnimationController
    }

    interface Views {
        val recyclerView: RecyclerView?
    }

    interface Items {
        val items: MutableList<WordModel>
        fun notifyDataSetChanged()
    }
}
