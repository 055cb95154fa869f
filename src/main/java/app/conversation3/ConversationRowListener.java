/*
 * Callback contract for updating conversation rows and for binding one ConversationModel into the
 * current row layout.
 */
package app.conversation3;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model2.ConversationModel;

import java.util.List;

public interface ConversationRowListener {
    void updateRows(int itemCount, List spokenWords, ConstraintLayout currentRow);

    void bindEntry(ConversationModel conversationModel, ConstraintLayout currentRow);
}
