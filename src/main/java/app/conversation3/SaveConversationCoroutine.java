/*
 * Coroutine body that builds one ConversationModel from an original text, its translation and a
 * timestamp, using the fragment's two selected languages. It then passes that model to
 * saveConversation and to addConversation. The fragment's isLeft flag decides which language fills
 * the model's source and target slots, and the flag itself is stored in the model. All language
 * lookups go through BindingUtils against LanguageConfig.extendedLanguages.
 */
package app.conversation3;

import app.model2.ConversationModel;
import app.model2.CountryModel;

import app.language3.LanguageConfig;

import app.ui.BindingUtils;

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveConversationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConversationFragment fragment;
    public final String original;
    public final String translated;
    public final long timestamp;

    public SaveConversationCoroutine(ConversationFragment fragment, String original, String translated, long timestamp, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.original = original;
        this.translated = translated;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveConversationCoroutine saveConversationCoroutine = this;
        String translated = saveConversationCoroutine.translated;
        long timestamp = saveConversationCoroutine.timestamp;
        // Copies all four captured values, so each run works on the texts and timestamp given at
        // construction.
        return new SaveConversationCoroutine(saveConversationCoroutine.fragment, saveConversationCoroutine.original, translated, timestamp, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveConversationCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ConversationModel conversationModel;
        // isLeft decides which selected language is the source: the position language when
        // true, the group language otherwise.
        if (this.fragment.isLeft()) {
            ArrayList languages = LanguageConfig.extendedLanguages;
            // Id 0L and the trailing placeHolder and isSpeaking false are fixed; the sound
            // comes from the target language.
            conversationModel = new ConversationModel(0L, this.original, this.translated, ((CountryModel) BindingUtils.getConversationAtPosition(this.fragment, languages)).getId(), ((CountryModel) BindingUtils.getConversationAtGroup(this.fragment, languages)).getId(), this.fragment.isLeft(), ((CountryModel) BindingUtils.getConversationAtGroup(this.fragment, languages)).getSound(), this.timestamp, false, false);
        } else {
            ArrayList languages = LanguageConfig.extendedLanguages;
            // Mirror of the branch above: the group language id comes first, the position language
            // id second, and the sound is taken from the position language. For example, with
            // position language P and group language G, isLeft true yields ids (P, G) with G's
            // sound, while isLeft false yields ids (G, P) with P's sound.
            conversationModel = new ConversationModel(0L, this.original, this.translated, ((CountryModel) BindingUtils.getConversationAtGroup(this.fragment, languages)).getId(), ((CountryModel) BindingUtils.getConversationAtPosition(this.fragment, languages)).getId(), this.fragment.isLeft(), ((CountryModel) BindingUtils.getConversationAtPosition(this.fragment, languages)).getSound(), this.timestamp, false, false);
        }
        // The same model instance goes to both calls, with saving done before adding.
        this.fragment.saveConversation(conversationModel);
        this.fragment.addConversation(conversationModel);
        return Unit.INSTANCE;
    }
}
