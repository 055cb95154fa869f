/*
 * Zero-argument callback that sends a ContrastFragment to one fixed navigation destination, pauses
 * its CameraViewModel and raises the static MainActivity.overlayRequested flag. The mode picked at
 * construction decides when this happens. Mode 0 acts only while the controller sits on one
 * specific current destination. Any other mode acts unconditionally.
 */
package app.speech;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import app.camera.CameraViewModel;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ui.contrast.ContrastFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util2.AdLayoutUtils;

public final class ContrastFragmentAction implements Function0 {

    public final int mode;
    public final ContrastFragment fragment;

    public ContrastFragmentAction(ContrastFragment contrastFragment, int i) {
        this.mode = i;
        this.fragment = contrastFragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ContrastFragment contrastFragment = fragment;
                NavController navController = AdLayoutUtils.findNavController(contrastFragment);
                if (navController != null) {
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // Mode 0 acts only when a controller is found and its current destination has
                    // this id. Otherwise it returns without navigating, pausing or setting the
                    // flag.
                    if (currentDestination != null && currentDestination.getId() == 2131296817) {
                        NavOptions options = new NavOptions(false, false, 2131297702, false, false, -1, -1, -1, -1);
                        // The controller is looked up a second time. If this lookup returns null,
                        // navigate is skipped, but the pause and the flag below still run.
                        NavController navController2 = AdLayoutUtils.findNavController(contrastFragment);
                        if (navController2 != null) {
                            navController2.navigate(2131297702, null, options);
                        }
                        ((CameraViewModel) contrastFragment.getViewModel()).setPaused(true);
                        MainActivity.overlayRequested = true;
                        break;
                    }
                }
                break;
            default:
                // The options carry the same destination id that navigate receives. They are built
                // before the controller lookup.
                NavOptions options2 = new NavOptions(false, false, 2131297702, false, false, -1, -1, -1, -1);
                final ContrastFragment contrastFragment2 = fragment;
                NavController navController3 = AdLayoutUtils.findNavController(contrastFragment2);
                if (navController3 != null) {
                    navController3.navigate(2131297702, null, options2);
                }
                ((CameraViewModel) contrastFragment2.getViewModel()).setPaused(true);
                MainActivity.overlayRequested = true;
                break;
        }
        return Unit.INSTANCE;
    }
}
