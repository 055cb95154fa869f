/*
 * Coroutine body that moves the language selection fragment one step back in its navigation.
 * invoke uses create to make a fresh instance tied to the continuation and runs invokeSuspend
 * immediately. The body never suspends and always returns Unit.
 */
package app.dictionary.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.navigation.fragment.NavHostFragment;

import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DictionaryLanguageSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // findNavController finds the controller through the fragment's parent hierarchy, so the
        // fragment must be hosted in navigation or this throws IllegalStateException. navigateUp's
        // boolean result is ignored; it is false when nothing could be popped.
        NavHostFragment.findNavController(this.this$0).navigateUp();
        return Unit.INSTANCE;
    }
}
