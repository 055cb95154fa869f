package app.dictionary.ui;

import kotlin.coroutines.Continuation;
import utils.ActivityUtils;

import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that resets the activity helper linked to the language selection fragment.
 */
public final class DictionaryLanguageSelectionLambda extends Gc.j implements Function2 {
    public final DictionaryLanguageSelectionFragment this$0;

    public DictionaryLanguageSelectionLambda(DictionaryLanguageSelectionFragment dictionaryLanguageSelectionFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dictionaryLanguageSelectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DictionaryLanguageSelectionLambda(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DictionaryLanguageSelectionLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fc.a_2 coroutineSingletons = Fc.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The helper is looked up through the fragment every time, so it has to be reachable when
        // this body runs.
        ActivityUtils.getHelper(this.this$0).reset();
        return Unit.INSTANCE;
    }
}
