/*
 * Wraps a BottomSheetDialog in a Kotlin no-argument function that dismisses the sheet when invoked
 * and returns Unit. The kind passed to the constructor picks a branch, but every branch, including
 * the default for values past 12, ends by dismissing the same sheet.
 */
package app.ui.actions;

import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetFunction implements Function0 {
    /**
     * Must be non-null: no branch checks it before calling dismiss.
     */
    public final BottomSheetDialog sheet;
    /**
     * Any int is accepted; values outside 0 to 12 run the default branch.
     */
    public final int kind;

    public DismissSheetFunction(BottomSheetDialog sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        // Each call to invoke calls dismiss again on the same sheet, so repeated calls are not
        // filtered here.
        switch (this.kind) {
            case 0:
                this.sheet.dismiss();
                break;
            case 1:
                this.sheet.dismiss();
                break;
            case 2:
                this.sheet.dismiss();
                break;
            case 3:
                ArrayList selected = InputConversationFragment.selectedItems;
                this.sheet.dismiss();
                break;
            case 4:
                selected = InputConversationFragment.selectedItems;
                this.sheet.dismiss();
                break;
            case 5:
                this.sheet.dismiss();
                break;
            case 6:
                this.sheet.dismiss();
                break;
            case 7:
                this.sheet.dismiss();
                break;
            case 8:
                this.sheet.dismiss();
                break;
            case 9:
                this.sheet.dismiss();
                break;
            case 10:
                this.sheet.dismiss();
                break;
            case 11:
                this.sheet.dismiss();
                break;
            case 12:
                this.sheet.dismiss();
                break;
            default:
                this.sheet.dismiss();
        }

        // Returned so Kotlin callers typed as () -> Unit receive the Unit value.
        Unit result = Unit.INSTANCE;
        return result;
    }
}
