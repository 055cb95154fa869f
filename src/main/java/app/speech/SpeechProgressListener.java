/*
 * Text-to-speech progress listener for one LanguageViewHolder. It turns each utterance callback
 * into a coroutine launched on a scope built from IoDispatcher. The mode fixed at construction
 * picks which coroutine class each callback launches: mode 0 uses one set and every other mode
 * uses another. The utterance id is never read. Each callback returns as soon as its coroutine is
 * launched, without waiting for it.
 */
package app.speech;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import android.speech.tts.UtteranceProgressListener;

import kotlinx.coroutines.CoroutineDispatcher;
import scheduling.IoDispatcher;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final int mode;
    public final ConversationHistoryAdapter holder;
    public final LanguageViewHolder owner;

    /**
     * The mode selects the branch in all three callbacks. The adapter is read only by onError.
     */
    public SpeechProgressListener(LanguageViewHolder owner2, ConversationHistoryAdapter holder2, int i) {
        mode = i;
        owner = owner2;
        holder = holder2;
    }

    @Override
    public final void onDone(String utteranceId) {
        CoroutineDispatcher coroutineDispatcher;
        LanguageViewHolder languageViewHolder = owner;
        // Any mode other than 0, such as 1 or -1, takes the default branch.
        switch (mode) {
            case 0:
                coroutineDispatcher = Dispatchers.getMain();
                // The completion callback for mode 0 launches a PrepareVoiceCoroutine that gets
                // only the view holder.
                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(IoDispatcher.INSTANCE), null, null, new PrepareVoiceCoroutine(languageViewHolder, null), 3);
                return;
            default:
                coroutineDispatcher = Dispatchers.getMain();
                // Every mode other than 0 launches a ResetVoiceCoroutine here instead.
                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(IoDispatcher.INSTANCE), null, null, new ResetVoiceCoroutine(languageViewHolder, null), 3);
                return;
        }
    }

    @Override
    public final void onError(String utteranceId) {
        CoroutineDispatcher coroutineDispatcher;
        LanguageViewHolder languageViewHolder = owner;
        // onError is the only callback that passes the adapter on, and it does so to both
        // coroutine types it may launch.
        ConversationHistoryAdapter contrastViewState = holder;
        switch (mode) {
            case 0:
                coroutineDispatcher = Dispatchers.getMain();
                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(IoDispatcher.INSTANCE), null, null, new ApplyLanguageCoroutine(languageViewHolder, contrastViewState, null), 3);
                return;
            default:
                coroutineDispatcher = Dispatchers.getMain();
                // Every mode other than 0 launches an UpdateLanguageCoroutine with the same two
                // references.
                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(IoDispatcher.INSTANCE), null, null, new UpdateLanguageCoroutine(languageViewHolder, contrastViewState, null), 3);
                return;
        }
    }

    @Override
    public final void onStart(String utteranceId) {
        CoroutineDispatcher coroutineDispatcher;
        LanguageViewHolder languageViewHolder = owner;
        switch (mode) {
            case 0:
                coroutineDispatcher = Dispatchers.getMain();
                // The start callback for mode 0 launches a LoadVoicesCoroutine that gets only the
                // view holder.
                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(IoDispatcher.INSTANCE), null, null, new LoadVoicesCoroutine(languageViewHolder, null), 3);
                return;
            default:
                coroutineDispatcher = Dispatchers.getMain();
                // Every mode other than 0 launches a ReleaseTtsCoroutine here instead.
                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(IoDispatcher.INSTANCE), null, null, new ReleaseTtsCoroutine(languageViewHolder, null), 3);
                return;
        }
    }
}
