/*
 * A Function0 that calls InputTranslationFragment.handleBackAction with the captured activity and
 * returns Unit. The variant given at construction does not change the call, because both branches
 * do the same cast and call.
 */
package app.translation;

import androidx.fragment.app.FragmentActivity;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0 {
    public final int variant;
    public final FragmentActivity activity;
    public final InputTranslationFragment fragment;

    public MainActivityAction(InputTranslationFragment inputTranslationFragment, FragmentActivity fragmentActivity, int i) {
        this.variant = i;
        this.fragment = inputTranslationFragment;
        this.activity = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                InputTranslationFragment inputTranslationFragment = this.fragment;
                FragmentActivity fragmentActivity = this.activity;
                // The activity is cast to MainActivity, so an action built with any other
                // FragmentActivity throws ClassCastException when invoked.
                inputTranslationFragment.handleBackAction((MainActivity) fragmentActivity);
                return Unit.INSTANCE;
            default:
                InputTranslationFragment inputTranslationFragment2 = this.fragment;
                FragmentActivity fragmentActivity2 = this.activity;
                inputTranslationFragment2.handleBackAction((MainActivity) fragmentActivity2);
                return Unit.INSTANCE;
        }
    }
}
