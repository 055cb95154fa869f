/*
 * No-argument callback that holds an untyped target and runs one of ten unrelated actions, picked
 * by type; each action casts the target to the class it expects. The actions clear text fields,
 * finish the activity task, show a splash ad, route the upgrade dialog to the tone-input screen,
 * pop the permissions screen, stop text-to-speech in the phrases list, build an AppSetup or set an
 * image. A type paired with the wrong target class throws ClassCastException when invoked. Case 3
 * returns the target and case 8 returns a new AppSetup; every other case returns Unit.
 */
package app.conversation.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import utils.ActivityUtils;
import app.util2.AdLayoutUtils;
import app.language3.LanguageConfig;
import app.setup.AppSetup;
import app.upgrade.UpgradeDialogFragment;

import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.common.app.MyApplication;
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment;
import com.torrovel.languagetranslate.newUI.newSplash.SplashFragment;
import com.torrovel.languagetranslate.newUI.permissions.NewPermissionsFragment;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import div.extension.InputHolder;
import phrases.ui.PhrasesAdapter;
import app.databinding.FragmentMultipleTranslationBinding;
import app.databinding.RowHistoryTranslationBinding;

public final class FragmentActionLambda implements Function0 {
    public final int type;
    public final Object target;

    public FragmentActionLambda(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                // Case 0 expects an InputHolder and clears its EditText's Editable in place rather
                // than replacing the text object.
                ArrayList selectedItems = InputConversationFragment.selectedItems;
                ((EditText) ((InputHolder) this.target).editText).getText().clear();
                return Unit.INSTANCE;
            }
            // Case 1 expects a FragmentActivity. finishAffinity finishes it along with the
            // activities below it in the same task that share its affinity.
            case 1: {
                ((FragmentActivity) this.target).finishAffinity();
                return Unit.INSTANCE;
            }
            // Case 2 expects the multiple-translation binding and sets its edit text to an empty
            // string.
            case 2: {
                ((EditText) ((FragmentMultipleTranslationBinding) this.target).editText).setText("");
                return Unit.INSTANCE;
            }
            case 3: {
                // Case 3 returns the target unchanged, so the callback acts as a supplier of that
                // object.
                return this.target;
            }
            // Case 4 expects a SplashFragment.
            case 4: {
                ((SplashFragment) this.target).showSplashAd();
                return Unit.INSTANCE;
            }
            case 5: {
                UpgradeDialogFragment upgradeDialog = (UpgradeDialogFragment) this.target;

                // The static LanguageConfig.fontScale picks the navigation action: 3 uses the
                // history action, 2 the image action and 1 the home action. Any other value
                // matches no case, so nothing navigates and the dialog is not dismissed. For
                // example, fontScale 2 with fromLanvaRo true navigates with fromSplash false,
                // screen_name multi_language_selection and destination multi_lang_selection.
                switch (LanguageConfig.fontScale) {
                    case 3: {
                        // Each branch starts with fromSplash false. The screen_name depends only
                        // on fromLanvaRo, and destination is added only when fromLanvaRo is true.
                        Bundle destinationBundle = ActivityUtils.pairsToBundle(TuplesKt.to("fromSplash", Boolean.FALSE));
                        if (upgradeDialog.fromLanvaRo) {
                            destinationBundle.putString("screen_name", "multi_language_selection");
                            destinationBundle.putString("destination", "multi_lang_selection");
                        } else {
                            destinationBundle.putString("screen_name", "language_selection");
                        }
                        androidx.navigation.NavController navController = AdLayoutUtils.findNavController(upgradeDialog);
                        if (navController != null) {
                            navController.navigate(R.id.action_history_to_tone_input, destinationBundle, null);
                        }
                        upgradeDialog.dismiss();
                        break;
                    }
                    case 2: {
                        Bundle destinationBundle = ActivityUtils.pairsToBundle(TuplesKt.to("fromSplash", Boolean.FALSE));
                        if (upgradeDialog.fromLanvaRo) {
                            destinationBundle.putString("screen_name", "multi_language_selection");
                            destinationBundle.putString("destination", "multi_lang_selection");
                        } else {
                            destinationBundle.putString("screen_name", "language_selection");
                        }
                        androidx.navigation.NavController navController = AdLayoutUtils.findNavController(upgradeDialog);
                        if (navController != null) {
                            navController.navigate(R.id.action_image_to_tone_input, destinationBundle, null);
                        }

                        upgradeDialog.dismiss();
                        break;
                    }
                    case 1: {
                        Bundle destinationBundle = ActivityUtils.pairsToBundle(TuplesKt.to("fromSplash", Boolean.FALSE));
                        if (upgradeDialog.fromLanvaRo) {
                            destinationBundle.putString("screen_name", "multi_language_selection");
                            destinationBundle.putString("destination", "multi_lang_selection");
                        } else {
                            destinationBundle.putString("screen_name", "language_selection");
                        }
                        androidx.navigation.NavController navController = AdLayoutUtils.findNavController(upgradeDialog);
                        if (navController != null) {
                            navController.navigate(R.id.action_homeFragment_to_tone_input, destinationBundle, null);
                        }
                        upgradeDialog.dismiss();
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Case 6 pops the back stack when a controller is found, then breaks to the shared
                // Unit return below.
                androidx.navigation.NavController navController = AdLayoutUtils.findNavController((NewPermissionsFragment) this.target);

                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            }
            case 7: {
                PhrasesAdapter adapter = (PhrasesAdapter) this.target;
                // Speech is stopped, and the list refreshed, only while speech is in progress; a
                // call while nothing is speaking changes nothing.
                if (adapter.getFragment().getTextToSpeech().isSpeaking()) {
                    adapter.getFragment().getTextToSpeech().stop();
                    adapter.notifyDataSetChanged();
                }

                return Unit.INSTANCE;
            }
            case 8: {
                MyApplication instance = MyApplication.instance;
                // Case 8 casts the target to MyApplication and returns a new AppSetup built from
                // it instead of Unit.
                return new AppSetup((MyApplication) this.target);
            }
            // Any other type expects a RowHistoryTranslationBinding and sets its image view to the
            // feedback drawable.
            default: {
                ((RowHistoryTranslationBinding) this.target).imageView.setImageResource(R.drawable.new_ui_dialog_feedback_image);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
