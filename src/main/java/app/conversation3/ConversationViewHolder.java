/*
 * RecyclerView holder carrying the text, label, layout and speaker-animation views for one
 * input/output conversation entry.
 */
package app.conversation3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {

    public TextView inputText;
    public TextView inputSubtitle;
    public TextView inputLabel;
    public ConstraintLayout inputLayout;
    public LottieAnimationView inputSpeaker;
    public TextView outputText;
    public TextView outputSubtitle;
    public TextView outputLabel;
    public ConstraintLayout outputLayout;
    public LottieAnimationView outputSpeaker;

    /**
     * Only the root view is stored here. Every field stays null until whoever binds this holder
     * assigns it.
     */
    public ConversationViewHolder(View view) {
        super(view);
    }
}
