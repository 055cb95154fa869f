/*
 * Relays text-to-speech progress for an utterance to coroutines, and the type chosen at
 * construction decides which coroutine each callback starts. For type 0, holder is an
 * ItemLanguageBinding and adapter a TranslationResultAdapter. For any other type, holder is a
 * TranslationResultHolder and adapter a TranslationResultHandler. onStart, onDone and onError each
 * build a scope on IoDispatcher.instance, launch one coroutine there, and return without waiting
 * for it.
 */
package app.translation.speech;

import android.speech.tts.UtteranceProgressListener;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import scheduling.IoDispatcher;
import multiresult.TranslationErrorCoroutine;
import multiresult.TranslationResultCoroutine;
import app.translation.TranslationResultHandler;
import multiresult.TranslationResultHolder;
import multiresult.TranslationStartCoroutine;
import kotlinx.coroutines.CoroutineScope;
import app.databinding.ItemLanguageBinding;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final int type;
    public final Object holder;
    public final Object adapter;

    /**
     * Neither field is checked against the type here, so callers must pair the right objects with
     * each type or the casts in the callbacks fail.
     */
    public SpeechProgressListener(Object holder, Object adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String str) {
        switch (this.type) {
            case 0: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Completion for type 0 needs only the item binding; the adapter field is not used
                // here.
                CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcher.instance), null, null, new ResultLoadCoroutine((ItemLanguageBinding) this.holder), 3);
                return;
            }
            default: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Other types pass the result holder alone and again leave the adapter unused on
                // completion.
                CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcher.instance), null, null, new TranslationResultCoroutine((TranslationResultHolder) this.holder, null), 3);
                return;
            }
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String str) {
        switch (this.type) {
            case 0: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineScope scope = CoroutineBuilders.createScope(IoDispatcher.instance);
                // This cast holds only when type 0 listeners are built with the result adapter, as
                // SpeakOrAdClickListener does.
                TranslationResultAdapter speakerAnimationHolder = (TranslationResultAdapter) this.adapter;
                ItemLanguageBinding itemLanguageBinding = (ItemLanguageBinding) this.holder;
                // Only the error path of type 0 uses the adapter, and it hands both binding and
                // adapter to LoadingStageCoroutine.
                CoroutineBuilders.launch(scope, null, null, new LoadingStageCoroutine(itemLanguageBinding, speakerAnimationHolder), 3);
                return;
            }
            default: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineScope scope = CoroutineBuilders.createScope(IoDispatcher.instance);
                TranslationResultHandler resultHandler = (TranslationResultHandler) this.adapter;
                TranslationResultHolder resultHolder = (TranslationResultHolder) this.holder;
                // The error coroutine receives both the result holder and the handler, unlike the
                // start and done paths for this type.
                CoroutineBuilders.launch(scope, null, null, new TranslationErrorCoroutine(resultHolder, resultHandler, null), 3);
                return;
            }
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String str) {
        switch (this.type) {
            case 0: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Start launches with only the binding, as onDone does.
                CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcher.instance), null, null, new InitLoadingCoroutine((ItemLanguageBinding) this.holder), 3);
                return;
            }
            default: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcher.instance), null, null, new TranslationStartCoroutine((TranslationResultHolder) this.holder, null), 3);
                return;
            }
        }
    }
}
