/*
 * Caps the height of a bottom-sheet dialog at 90% of the screen height once the dialog is shown.
 * It is registered as the dialog's show listener, and the kind chosen at construction picks the
 * fragment type the owner is cast to before its activity is asked for display metrics. Each of the
 * four branches does the same steps: take the sheet's behavior, measure the default display
 * through the owner's activity, and set the behavior's maximum height.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.language.LanguageSelectionDialog;
import app.ads2.LanguageSelectionFragment2;
import app.ui.language.LanguageDialogFragment;

public final class BottomSheetHeightListener implements DialogInterface.OnShowListener {
    /**
     * Fragment that owns the dialog; it must be of the type matching kind, or the cast in onShow
     * throws ClassCastException.
     */
    public final BottomSheetDialogFragment owner;
    /**
     * Selects the owner type: 0 is LanguageSelectorDialog, 1 is LanguageSelectionDialog, 2 is
     * LanguageDialogFragment, and any other value is LanguageSelectionFragment2.
     */
    public final int kind;

    public BottomSheetHeightListener(BottomSheetDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Runs each time the dialog is shown, so the cap is recomputed from the current display on
     * every show.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        // A dialog that is not a BottomSheetDialog leaves sheet null and every branch then does nothing.
        BottomSheetDialog sheet = null;
        // Only the owner cast differs between branches; a kind of 3 or above falls to default.
        switch (this.kind) {
            case 0:
                if (dialog instanceof BottomSheetDialog) {
                    sheet = (BottomSheetDialog) dialog;
                }
                if (sheet != null) {
                    BottomSheetBehavior behavior = sheet.getBehavior();
                    if (behavior != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((LanguageSelectorDialog) this.owner).getClass();
                        Activity activity = ((LanguageSelectorDialog) this.owner).getActivity();
                        // The owner may be detached from its activity; then the metrics stay
                        // unfilled and the cap is computed from their default height.
                        if (activity != null) {
                            WindowManager wm = activity.getWindowManager();
                            if (wm != null) {
                                Display display = wm.getDefaultDisplay();
                                if (display != null) {
                                    display.getMetrics(displayMetrics);
                                }
                            }
                        }
                        // Integer math multiplies first, then truncates: a heightPixels of 2401
                        // gives 216090 / 100 = 2160 pixels.
                        int maxHeight = displayMetrics.heightPixels * 90 / 100;
                        // Only the maximum is set, so a sheet with shorter content stays shorter.
                        behavior.setMaxHeight(maxHeight);
                    }
                }
                break;
            case 1:
                if (dialog instanceof BottomSheetDialog) {
                    sheet = (BottomSheetDialog) dialog;
                }
                if (sheet != null) {
                    BottomSheetBehavior behavior = sheet.getBehavior();
                    if (behavior != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((LanguageSelectionDialog) this.owner).getClass();
                        // Same steps as kind 0, with the owner read as a LanguageSelectionDialog.
                        Activity activity = ((LanguageSelectionDialog) this.owner).getActivity();
                        if (activity != null) {
                            WindowManager wm = activity.getWindowManager();
                            if (wm != null) {
                                Display display = wm.getDefaultDisplay();
                                if (display != null) {
                                    display.getMetrics(displayMetrics);
                                }
                            }
                        }
                        int maxHeight = displayMetrics.heightPixels * 90 / 100;
                        behavior.setMaxHeight(maxHeight);
                    }
                }
                break;
            case 2:
                if (dialog instanceof BottomSheetDialog) {
                    sheet = (BottomSheetDialog) dialog;
                }
                if (sheet != null) {
                    BottomSheetBehavior behavior = sheet.getBehavior();
                    if (behavior != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((LanguageDialogFragment) this.owner).getClass();
                        // Same steps as kind 0, with the owner read as a LanguageDialogFragment.
                        Activity activity = ((LanguageDialogFragment) this.owner).getActivity();
                        if (activity != null) {
                            WindowManager wm = activity.getWindowManager();
                            if (wm != null) {
                                Display display = wm.getDefaultDisplay();
                                if (display != null) {
                                    display.getMetrics(displayMetrics);
                                }
                            }
                        }
                        int maxHeight = displayMetrics.heightPixels * 90 / 100;
                        behavior.setMaxHeight(maxHeight);
                    }
                }
                break;
            default:
                if (dialog instanceof BottomSheetDialog) {
                    sheet = (BottomSheetDialog) dialog;
                }
                if (sheet != null) {
                    BottomSheetBehavior behavior = sheet.getBehavior();
                    if (behavior != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((LanguageSelectionFragment2) this.owner).getClass();
                        // Every kind other than 0, 1 and 2 reads the owner as a
                        // LanguageSelectionFragment2, so an unexpected kind throws here unless the
                        // owner has that type.
                        Activity activity = ((LanguageSelectionFragment2) this.owner).getActivity();
                        if (activity != null) {
                            WindowManager wm = activity.getWindowManager();
                            if (wm != null) {
                                Display display = wm.getDefaultDisplay();
                                if (display != null) {
                                    display.getMetrics(displayMetrics);
                                }
                            }
                        }
                        int maxHeight = displayMetrics.heightPixels * 90 / 100;
                        behavior.setMaxHeight(maxHeight);
                    }
                }
        }
    }
}
