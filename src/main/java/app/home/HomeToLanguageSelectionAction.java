/*
 * Navigation directions for a fixed action id, carrying one boolean argument, first. Equality and
 * hashing use only that flag, so two instances with the same flag are interchangeable.
 */
package app.home;

import android.os.Bundle;
import androidx.navigation.NavDirections;

import app.ui.BindingUtils;

public final class HomeToLanguageSelectionAction implements NavDirections {
	public final boolean first;

	public HomeToLanguageSelectionAction(boolean z) {
		this.first = z;
	}

	@Override
	public final int getActionId() {
		return 2131296348;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HomeToLanguageSelectionAction)) {
			return false;
		}
		return this.first == ((HomeToLanguageSelectionAction) obj).first;
	}

	@Override
	public final Bundle getArguments() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("first", this.first);
		return bundle;
	}

	@Override
	public final int hashCode() {
		boolean z = this.first;
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false, which keeps
		// hashCode consistent with equals.
		return z ? 1231 : 1237;
	}

	@Override
	public final String toString() {
		return BindingUtils.appendBooleanAndString(")", new StringBuilder("ActionHomeFragmentToLanguageSelectionFragment(first="), this.first);
	}
}
