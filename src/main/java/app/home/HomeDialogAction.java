/*
 * A callback whose invoke runs one of three dialog outcomes, chosen by action. Actions 0 and 1
 * hide the keyboard and then navigate only when the nav controller's current destination matches a
 * fixed id. Every other action dismisses the fragment's active dialog and finishes the activity's
 * task affinity. Each path returns Unit.
 */
package app.home;

import android.app.Dialog;

import com.torrovel.languagetranslate.ui.home.HomeFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.navigation.NavigationHelper;
import app.speech2.TranslationFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeDialogAction implements Function0 {
	public final HomeFragment fragment;
	public final int action;
    public final FragmentActivity activity;

	public HomeDialogAction(
		HomeFragment fragment,
        FragmentActivity activity,
		int action
	) {
		this.action = action;
		this.fragment = fragment;
        this.activity = activity;
	}

	@Override
	public final Object invoke() {
        NavDestination navDestination;
		switch(this.action) {
        // The default branch handles every value other than 0 and 1, for example action 2.
        default:
			Dialog dialog = this.fragment.activeDialog;
			if(dialog != null) {
				dialog.dismiss();
			}

            this.activity.finishAffinity();

			return Unit.INSTANCE;
        case 0:
		this.fragment.hideKeyboard(this.activity);

		// A missing controller, a missing destination or a different current destination leaves
		// hiding the keyboard as the only effect.
		NavController navController = NavigationHelper.findNavController(this.fragment);
		if(navController != null) {
			navDestination = navController.getCurrentDestination();
			if(navDestination != null) {
				  if (navDestination.getId() == 2131297116) {
					  navController = NavigationHelper.findNavController(this.fragment);
					  if(navController != null) {
						  navController.navigate(2131296352, null, null);
					  }
				  }

				  return Unit.INSTANCE;
			}
		}
		return Unit.INSTANCE;
        case 1:
			this.fragment.hideKeyboard(this.activity);

			navController = NavigationHelper.findNavController(this.fragment);
			if(navController != null) {
				navDestination = navController.getCurrentDestination();
				if(navDestination != null) {
					if (navDestination.getId() == 2131297116) {
						// Action 1 goes through TranslationFragment's helper instead of calling
						// navigate on the controller directly.
						TranslationFragment.navigateToDestination(this.fragment, 2131297106);
						return Unit.INSTANCE;
					}
				}
			}

            return Unit.INSTANCE;
		}
	}
}
