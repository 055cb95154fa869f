/*
 * Receives text-to-speech progress callbacks for one conversation row and answers each by
 * launching a coroutine that gets the row's holder. onStart, onDone and onError each choose
 * between two coroutine classes by mode, one for 0 and one for every other value. Across the three
 * callbacks that makes six coroutine types. Every launch uses a scope created from IoDispatcher on
 * that call and returns at once, so the callbacks only schedule work and do none themselves.
 */
package app.conversation.history;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import android.speech.tts.UtteranceProgressListener;

import scheduling.IoDispatcher;

public final class UtteranceListener extends UtteranceProgressListener {

    // Each callback launches a coroutine that updates the holder's animations
    public final int mode;
    /**
     * Kept for the listener's lifetime; the recycler view may have bound this holder to a
     * different item by the time a late callback arrives.
     */
    public final ConversationViewHolder viewHolder;

    public UtteranceListener(ConversationViewHolder viewHolder, int mode) {
        super();
        this.mode = mode;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onStart(String utteranceId) {
        switch (this.mode) {
            case 0: {
                ConversationViewHolder holder = this.viewHolder;
                kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
                // A scope is built per call and the returned job is not kept, so nothing here can
                // cancel the launched work.
                CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcher.INSTANCE), null, null, new ConversationSaveCoroutine(holder, null), 3);
                break;
            }
            default: {
                ConversationViewHolder holder = this.viewHolder;
                kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
                CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcher.INSTANCE), null, null, new ConversationClearCoroutine(holder, null), 3);
                break;
            }
        }
    }

    @Override
    public final void onDone(String utteranceId) {
        switch (this.mode) {
            case 0: {
                ConversationViewHolder holder = this.viewHolder;
                kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
                CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcher.INSTANCE), null, null, new ConversationLoadCoroutine(holder, null), 3);
                break;
            }
            default: {
                ConversationViewHolder holder = this.viewHolder;
                kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
                CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcher.INSTANCE), null, null, new ConversationDeleteCoroutine(holder, null), 3);
                break;
            }
        }
    }

    @Override
    public final void onError(String utteranceId) {
        switch (this.mode) {
            case 0: {
                ConversationViewHolder holder = this.viewHolder;
                kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
                CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcher.INSTANCE), null, null, new ConversationExportCoroutine(holder, null), 3);
                break;
            }
            default: {
                ConversationViewHolder holder = this.viewHolder;
                kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
                CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcher.INSTANCE), null, null, new ConversationSyncCoroutine(holder, null), 3);
                break;
            }
        }
    }
}
