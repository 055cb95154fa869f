/*
 * Callback that opens a system settings screen and then dismisses its bottom sheet. Kind 0 starts
 * the accessibility settings activity. Any other kind launches the overlay permission screen for
 * this app's package through the fragment's permission launcher.
 */
package app.speech2;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.torrovel.languagetranslate.common.fragment.TapToTranslateFragment;

import app.sheet.BottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSettingsAction implements Function0 {

    public final int kind;
    public final TapToTranslateFragment fragment;
    public final BottomSheet dialog;

    public OpenSettingsAction(TapToTranslateFragment fragment, BottomSheet dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                try {
                    TapToTranslateFragment tapToTranslateFragment = this.fragment;
                    FragmentActivity fragmentActivity = tapToTranslateFragment.requireActivity();
                    fragmentActivity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                } catch (Exception e) {
                }
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
            default -> {
                try {
                    TapToTranslateFragment tapToTranslateFragment2 = this.fragment;
                    // The package: Uri scopes the overlay permission screen to this app's own
                    // package.
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + tapToTranslateFragment2.requireActivity().getPackageName()));
                    tapToTranslateFragment2.getPermissionLauncher().launch(intent);
                } catch (Exception e2) {
                }
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
