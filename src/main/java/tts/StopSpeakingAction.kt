package tts

import phrases.ui.PhrasesAdapter

/** Stops the phrase being spoken and puts the rows' speaker buttons back (kind 7). */
class StopSpeakingAction(private val adapter: PhrasesAdapter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        adapter.fragment.stopSpeaking()
        // Full refresh, so every row redraws its speaker button, not only the playing one.
        adapter.notifyDataSetChanged()
    }
}
