/*
 * Recolours a TextView whenever a compound button's checked state changes. It resolves a colour
 * resource through the stored activity and applies it to the text. The checked state picks one of
 * two resources, and both variant branches use the same pair, so the variant does not change the
 * result.
 */
package app.permissions;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;

public final class CheckedColorListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final FragmentActivity context;
    public final TextView textView;

    public CheckedColorListener(TextView textView, FragmentActivity fragmentActivity, int i) {
        this.variant = i;
        this.textView = textView;
        // The activity serves only as the Context for resolving colours.
        this.context = fragmentActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.variant) {
            case 0:
                // z is the new checked state: true selects the first resource and false the
                // second.
                if (z) {
                    this.textView.setTextColor(ContextCompat.getColor(this.context, 2131034314));
                    return;
                } else {
                    this.textView.setTextColor(ContextCompat.getColor(this.context, 2131034315));
                    return;
                }
            default:
                if (z) {
                    this.textView.setTextColor(ContextCompat.getColor(this.context, 2131034314));
                    return;
                } else {
                    this.textView.setTextColor(ContextCompat.getColor(this.context, 2131034315));
                    return;
                }
        }
    }
}
