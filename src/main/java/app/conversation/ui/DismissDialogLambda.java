/*
 * Dialog button callback that increments a stored counter, asks for the microphone when
 * shouldNavigate is true, and then closes the dialog.
 */
package app.conversation.ui;

import android.app.Dialog;

import app.prefs.AppPreferences;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogLambda implements Function0 {
    public final InputConversationFragment fragment;
    public final boolean shouldNavigate;
    public final MainActivity activity;
    public final Dialog dialog;

    public DismissDialogLambda(InputConversationFragment fragment, boolean shouldNavigate, MainActivity activity, Dialog dialog) {
        this.fragment = fragment;
        this.shouldNavigate = shouldNavigate;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        ArrayList selectedItems = InputConversationFragment.selectedItems;

        InputConversationFragment fragment = this.fragment;
        AppPreferences preferences = fragment.getPreferences();
        // A read-then-write increment that runs on every invocation, whatever shouldNavigate is;
        // for example, a stored count of 2 becomes 3.
        preferences.setCount(preferences.getCount() + 1);
        if (this.shouldNavigate) {
            fragment.requestMicrophone(this.activity);
        }

        // Dismiss runs last on both paths, after requestMicrophone when that call is made.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
