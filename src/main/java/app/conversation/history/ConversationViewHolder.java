/*
 * Holds the views of one conversation row. The row has a left and a right side, each with text,
 * subtext, translation, a speaker animation and a container. The constructor assigns none of them,
 * so every field stays null until set elsewhere.
 */
package app.conversation.history;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public TextView leftText;
    public TextView leftSubtext;
    public TextView leftTranslation;

    public TextView rightText;
    public TextView rightSubtext;
    public TextView rightTranslation;

    public LottieAnimationView leftAnimation;
    public LottieAnimationView rightAnimation;

    public ConstraintLayout leftContainer;
    public ConstraintLayout rightContainer;

    public ConversationViewHolder(View itemView) {

        super(itemView);
    }
}
