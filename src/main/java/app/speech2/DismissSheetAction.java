/*
 * No-argument callback that dismisses its BottomSheet. Kind 0 and every other kind behave the
 * same, so kind changes nothing.
 */
package app.speech2;

import app.sheet.BottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSheetAction implements Function0 {

    public final int kind;
    public final BottomSheet dialog;

    public DismissSheetAction(BottomSheet dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
            default -> {
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
