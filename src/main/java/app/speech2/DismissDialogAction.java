/*
 * No-argument callback that dismisses the BottomSheetDialog it was built with and returns Unit.
 */
package app.speech2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {

    public final BottomSheetDialog dialog;

    public DismissDialogAction(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
