/*
 * Speaks one saved conversation entry through the fragment's TextToSpeech, keeping a single
 * active-speaker reference in the adapter. Kind 0 marks the row's input speaker active and speaks
 * the entry's translated text in its output language. Any other kind marks the output speaker
 * active and speaks the original text in its input language. Before speaking, the previously
 * active speaker and the row's other speaker are paused and set to progress 100.
 */
package app.conversation3;

import com.airbnb.lottie.LottieAnimationView;

import app.model2.ConversationModel;

import app.speech.ConversationHistoryAdapter;

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpeakCallback implements Function0 {

    public final int kind;
    public final ConversationHistoryAdapter holder;
    public final ConversationViewHolder viewHolder;
    public final int index;

    public SpeakCallback(ConversationHistoryAdapter holder, ConversationViewHolder viewHolder, int index, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                ConversationHistoryAdapter conversationHistoryAdapter = this.holder;
                // Settles whichever speaker was active before, which may belong to another row.
                if (conversationHistoryAdapter.activeSpeakerView != null) {
                    conversationHistoryAdapter.activeSpeakerView.pauseAnimation();
                }
                if (this.holder.activeSpeakerView != null) {
                    this.holder.activeSpeakerView.setProgress(100.0f);
                }
                ConversationViewHolder viewHolder = this.viewHolder;
                this.holder.activeSpeakerView = viewHolder.inputSpeaker;
                LottieAnimationView lottieAnimationView = viewHolder.outputSpeaker;
                lottieAnimationView.setProgress(100.0f);
                lottieAnimationView.pauseAnimation();
                // Requires the adapter's host to be a ConversationFragment; otherwise the cast
                // throws.
                ConversationFragment fragment = (ConversationFragment) this.holder.host;
                // A fresh SpeakListener tagged 0 is attached before speaking, so this utterance
                // reports to this row.
                fragment.getTextToSpeech().setOnUtteranceProgressListener(new SpeakListener(this.viewHolder, 0));
                // String.valueOf turns a null outputLang into the text "null" instead of throwing.
                fragment.getTextToSpeech().setLanguage(new Locale(String.valueOf(((ConversationModel) this.holder.items.get(this.index)).getOutputLang())));
                // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, which drops any queued speech. Every
                // call uses the same utterance id.
                fragment.getTextToSpeech().speak(((ConversationModel) this.holder.items.get(this.index)).getToText(), 0, null, "utteranceId");
                return Unit.INSTANCE;
            }
            default -> {
                ConversationHistoryAdapter conversationHistoryAdapter2 = this.holder;
                if (conversationHistoryAdapter2.activeSpeakerView != null) {
                    conversationHistoryAdapter2.activeSpeakerView.pauseAnimation();
                }
                if (this.holder.activeSpeakerView != null) {
                    this.holder.activeSpeakerView.setProgress(100.0f);
                }
                ConversationViewHolder viewHolder2 = this.viewHolder;
                this.holder.activeSpeakerView = viewHolder2.outputSpeaker;
                LottieAnimationView lottieAnimationView2 = viewHolder2.inputSpeaker;
                lottieAnimationView2.setProgress(100.0f);
                lottieAnimationView2.pauseAnimation();
                ConversationFragment fragment2 = (ConversationFragment) this.holder.host;
                fragment2.getTextToSpeech().setOnUtteranceProgressListener(new SpeakListener(this.viewHolder, 1));
                // index must be valid in items, or get throws. The input language is passed to
                // Locale as it is.
                fragment2.getTextToSpeech().setLanguage(new Locale(((ConversationModel) this.holder.items.get(this.index)).getInputLang()));
                fragment2.getTextToSpeech().speak(((ConversationModel) this.holder.items.get(this.index)).getFromText(), 0, null, "utteranceId");
                return Unit.INSTANCE;
            }
        }
    }
}
