/*
 * No-argument callback that moves the fragment's navigation controller up one level. Both kinds do
 * the same.
 */
package app.speech2;

import com.torrovel.languagetranslate.common.fragment.TapToTranslateFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import utils.ActivityUtils;

public final class NavigateBackAction implements Function0 {

    public final int kind;
    public final TapToTranslateFragment fragment;

    public NavigateBackAction(TapToTranslateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                // The controller is looked up on each invocation rather than stored in this
                // object.
                ActivityUtils.findNavController(this.fragment).navigateUp();
                return Unit.INSTANCE;
            }
            default -> {
                ActivityUtils.findNavController(this.fragment).navigateUp();
                return Unit.INSTANCE;
            }
        }
    }
}
