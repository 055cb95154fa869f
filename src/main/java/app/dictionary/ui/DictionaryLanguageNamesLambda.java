/*
 * Coroutine body that copies the part of speech of every sense in the current word details into a
 * list supplied by the caller. invoke builds a new instance for the continuation through create
 * and runs invokeSuspend at once. The body never suspends and returns Unit, so its only effect is
 * on that list.
 */
package app.dictionary.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dictionary.model.Meaning;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DictionaryLanguageNamesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DictionaryFragmentUiState $this_translateUiState;
    /**
     * Appended to, never replaced: existing entries stay and repeats are kept. Example: senses
     * tagged noun, verb, noun add three entries in that order.
     */
    public final ArrayList $names;

    public DictionaryLanguageNamesLambda(DictionaryFragmentUiState dictionaryFragmentUiState, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.$this_translateUiState = dictionaryFragmentUiState;
        this.$names = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DictionaryLanguageNamesLambda(this.$this_translateUiState, this.$names, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DictionaryLanguageNamesLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Senses are visited in iteration order, and an empty sense list leaves $names unchanged.
        Iterator<Meaning> it = this.$this_translateUiState.getWordDetails().getSenses().iterator();
        while (it.hasNext()) {
            this.$names.add(it.next().getPartOfSpeech());
        }
        return Unit.INSTANCE;
    }
}
