/*
 * Wraps a Dialog in a Kotlin no-argument function that dismisses it when invoked and returns Unit,
 * so it can be passed where a () -> Unit callback is expected. The kind value only chooses among
 * branches that all end in dismiss.
 */
package app.ui.actions;

import android.app.Dialog;

import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogFunction implements Function0 {
    public final Dialog dialog;
    /**
     * Any value is accepted; values outside 0 to 10 take the default branch.
     */
    public final int kind;

    public DismissDialogFunction(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Only kinds 6 and 7 tolerate a null dialog; every other kind throws NullPointerException
        // when dialog is null.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                break;
            case 3:
                this.dialog.dismiss();
                break;
            case 4:
                this.dialog.dismiss();
                break;
            case 5:
                this.dialog.dismiss();
                break;
            case 6:
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                break;
            case 7:
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                break;
            case 8:
                this.dialog.dismiss();
                break;
            case 9:
                this.dialog.dismiss();
                break;
            case 10:
                int state = NewFloatingActivity.SUPPRESS_DEFAULT_FLAG;
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }

        // Unit.INSTANCE is the value Kotlin expects from a function returning Unit.
        Unit result = Unit.INSTANCE;
        return result;
    }
}
