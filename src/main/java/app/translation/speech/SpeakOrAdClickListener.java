/*
 * Handles clicks for two kinds of button, chosen by the type given at construction, and casts the
 * three untyped fields differently for each type. Type 0 speaks a translation aloud: it stops the
 * speaker animation left from any earlier playback, makes the clicked item's animation the
 * adapter's current one, attaches a progress listener and hands the translated text to
 * text-to-speech. Every other type passes its fields and the clicked view on to s1_2.T.
 */
package app.translation.speech;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.s1_2;

import java.util.Locale;

import app.speech2.TranslationFragment;
import app.model2.TranslationModel;
import app.databinding.ItemLanguageBinding;

public final class SpeakOrAdClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public SpeakOrAdClickListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                TranslationResultAdapter speakerAnimationHolder = (TranslationResultAdapter) this.first;
                // When no loading view is stored, both stop steps are skipped.
                LottieAnimationView lottieAnimationView = speakerAnimationHolder.getLoadingView();
                if (lottieAnimationView != null) {
                    lottieAnimationView.pauseAnimation();
                }
                LottieAnimationView lottieAnimationView2 = speakerAnimationHolder.getLoadingView();
                if (lottieAnimationView2 != null) {
                    lottieAnimationView2.setProgress(100.0f);
                }
                ItemLanguageBinding holder = (ItemLanguageBinding) this.second;
                speakerAnimationHolder.setLoadingView((LottieAnimationView) holder.speakerView);
                TranslationFragment translationFragment = speakerAnimationHolder.getFragment();
                // The listener is installed before speak so that the start, done and error
                // callbacks for this utterance reach this item's binding and adapter.
                translationFragment.getTextToSpeech().setOnUtteranceProgressListener(new SpeechProgressListener(holder, speakerAnimationHolder, 0));
                TextToSpeech textToSpeech = translationFragment.getTextToSpeech();
                Locale locale = null;
                TranslationModel translationModel = (TranslationModel) this.third;
                String str = translationModel.getOutputLang();
                if (str != null) {
                    // A language code such as "fr" becomes new Locale("fr").
                    locale = new Locale(str);
                }
                textToSpeech.setLanguage(locale);
                // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so any speech still queued is dropped
                // in favour of this text.
                translationFragment.getTextToSpeech().speak(translationModel.getToText(), 0, null, "utteranceId");
                return;
            default:
                com.applovin.impl.sdk.j sdk = (com.applovin.impl.sdk.j) this.third;
                s1_2.T((s1_2) this.first, (Activity) this.second, sdk, view);
                return;
        }
    }
}
