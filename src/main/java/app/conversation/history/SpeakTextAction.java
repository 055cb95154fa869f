/*
 * A click action for one conversation row that reads one side of the stored item aloud through the
 * fragment's text-to-speech engine. Mode 0 speaks the translated text in the output language and
 * records the left animation as active. Any other mode speaks the source text in the input
 * language and records the right animation. Both branches pause the previously active animation
 * and set it and the row's opposite animation to progress 100. They then install an
 * UtteranceListener with the matching mode before calling speak, so the engine's callbacks reach
 * this row's holder.
 */
package app.conversation.history;

import android.speech.tts.UtteranceProgressListener;

import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment;

import app.model2.ConversationModel;
import app.speech.ConversationHistoryAdapter;
import app.speech2.TranslationFragment;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpeakTextAction implements Function0 {

    public final ConversationHistoryAdapter adapter;
    public final ConversationViewHolder holder;
    public final int pos;
    /**
     * Mode 0 selects the translated-text branch; every other value, negative ones included,
     * selects the source-text branch.
     */
    public final int mode;

    public SpeakTextAction(
        ConversationHistoryAdapter adapter,
        ConversationViewHolder holder,
        int pos,
        int mode
    ) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.pos = pos;
    }

    @Override
    public final Object invoke() {
        switch (mode) {

            // Speaks the item's translated text in the output language
            case 0: {
                ConversationHistoryAdapter adapter = this.adapter;
                ConversationViewHolder holder = this.holder;
                int pos = this.pos;

                // stop the previously playing animation
                LottieAnimationView current = adapter.activeSpeakerView;
                // The active view is null before anything has been spoken in this adapter, in
                // which case both steps are skipped.
                if (current != null) {
                    current.pauseAnimation();
                }
                LottieAnimationView current2 = adapter.activeSpeakerView;
                if (current2 != null) {
                    current2.setProgress(100.0f);
                }

                // The adapter keeps one active speaker view for all rows, so the next tap on any
                // row pauses this one first.
                adapter.activeSpeakerView = holder.leftAnimation;
                LottieAnimationView rightAnim = holder.rightAnimation;
                rightAnim.setProgress(100.0f);
                rightAnim.pauseAnimation();

                TranslationFragment fragment = (ConversationHistoryFragment) adapter.sharedHelper;

                UtteranceProgressListener listener = new UtteranceListener(holder, 0);

                // Installing the listener before speak makes this row's listener receive the new
                // utterance's callbacks; it replaces any listener set by an earlier tap.
                fragment.getTextToSpeech().setOnUtteranceProgressListener(listener);

                ConversationModel item = (ConversationModel) adapter.items.get(pos);
                // String.valueOf turns a null output language into the text "null", so this branch
                // builds a Locale instead of throwing; the other branch passes the input language
                // to the constructor directly.
                fragment.getTextToSpeech().setLanguage(new Locale(String.valueOf(item.getOutputLang())));
                // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so speech still playing from another
                // row is dropped; every utterance shares one id string.
                fragment.getTextToSpeech().speak(
                    ((ConversationModel) adapter.items.get(pos)).getToText(),
                    0,
                    null,
                    "utteranceId"
                );

                return Unit.INSTANCE;
            }

            // Speaks the item's source text in the input language
            default: {
                ConversationHistoryAdapter adapter = this.adapter;
                ConversationViewHolder holder = this.holder;
                int pos = this.pos;

                // stop the previously playing animation
                LottieAnimationView current = adapter.activeSpeakerView;

                if (current != null) {
                    current.pauseAnimation();
                }
                LottieAnimationView current2 = adapter.activeSpeakerView;
                if (current2 != null) {
                    current2.setProgress(100.0f);
                }

                adapter.activeSpeakerView = holder.rightAnimation;
                LottieAnimationView leftAnim = holder.leftAnimation;
                leftAnim.setProgress(100.0f);
                leftAnim.pauseAnimation();

                TranslationFragment fragment = (ConversationHistoryFragment) adapter.sharedHelper;
                UtteranceProgressListener listener = new UtteranceListener(holder, 1);
                fragment.getTextToSpeech().setOnUtteranceProgressListener(listener);
                ConversationModel item = (ConversationModel) adapter.items.get(pos);
                fragment.getTextToSpeech().setLanguage(new Locale(item.getInputLang()));
                fragment.getTextToSpeech().speak(
                    ((ConversationModel) adapter.items.get(pos)).getFromText(),
                    0,
                    null,
                    "utteranceId"
                );

                return Unit.INSTANCE;
            }
        }
    }
}
