/*
 * Navigation action that carries one boolean, first, to the language selection screen; the flag is
 * used both as a Bundle argument and for equality.
 */
package app.conversation3;

import android.os.Bundle;

import app.navigation.NavAction;

import app.ui.BindingUtils;

public final class LanguageSelectionAction implements NavAction {

    public final boolean first;

    public LanguageSelectionAction(boolean first) {
        this.first = first;
    }

    @Override
    public final int getActionId() {
        return 2131296335;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageSelectionAction that)) {
            return false;
        }
        return this.first == that.first;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stores the flag under the key "first", the same name that toString shows.
        bundle.putBoolean("first", this.first);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Returns the same values as Boolean.hashCode, so equal actions, which compare only first,
        // also hash alike.
        return this.first ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return BindingUtils.appendBooleanAndString(")", new StringBuilder("ActionConversationFragmentToLanguageSelectionFragment(first="), this.first);
    }
}
