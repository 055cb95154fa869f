/*
 * A dialog button listener whose effect depends on action and ignores which button fired it.
 * Action 0 finishes the activity's task affinity, and every other value asks the fragment to check
 * for an app update.
 */
package app.home;

import android.app.Activity;
import android.content.DialogInterface;

import com.torrovel.languagetranslate.ui.home.HomeFragment;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
	public final int action;
	public final HomeFragment fragment;

	public HomeDialogClickListener(HomeFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(
		DialogInterface dialogInterface,
		int i2
	) {
		switch(this.action) {
        default:
			this.fragment.checkForAppUpdate();
            break;
        case 0:
			Activity activity = this.fragment.getActivity();
			// getActivity is null once the fragment is detached, so the finish is skipped in that
			// case.
			if(activity != null) {
				activity.finishAffinity();
			}
            break;
        case 1:
			this.fragment.checkForAppUpdate();
            break;
		}

	}
}
