/*
 * No-argument callback on the input conversation screen that does one of two actions, chosen by
 * type. Type 0 leaves selection mode: it hides the selection toolbar, shows the header, clears the
 * shared static selection list and redraws the list. Any other type searches history with the
 * input field text, or shows a toast when the conversation is empty. Both act only when
 * AdLayoutUtils.hasView is true for one of the two conversation action ids; otherwise they just
 * return Unit.
 */
package app.conversation.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.floating.handlers.AppUtils;
import app.util2.AdLayoutUtils;
import app.ui.actions.PhraseClickListener;

import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.databinding.FragmentInputConversationBinding;

public final class ConversationActionLambda implements Function0 {
    public final int type;
    public final InputConversationFragment fragment;
    public final FragmentInputConversationBinding binding;

    public ConversationActionLambda(InputConversationFragment fragment, FragmentInputConversationBinding binding, int type) {
        this.type = type;
        this.fragment = fragment;
        this.binding = binding;
    }


    @Override
    public final Object invoke() {
        FragmentInputConversationBinding binding = this.binding;
        InputConversationFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                if (AdLayoutUtils.hasView(this.fragment, R.id.action_input_to_conversation) || AdLayoutUtils.hasView(this.fragment, R.id.action_offline_to_conversation)) {
                    ConstraintLayout selectedToolBar = (ConstraintLayout)this.binding.selectedToolBar;
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the toolbar goes away
                    // and the header comes back.
                    AppUtils.setLayoutVisibility(selectedToolBar, "selectedToolBar", selectedToolBar, "<this>", 8);
                    ConstraintLayout clHeader = this.binding.clHeader;
                    AppUtils.setLayoutVisibility(clHeader, "clHeader", clHeader, "<this>", 0);
                    this.binding.selectAllView.setSelected(false);
                    // selectedItems is static and shared by every fragment instance. It is cleared
                    // before notifyDataSetChanged so that the redraw sees the empty selection.
                    InputConversationFragment.selectedItems.clear();

                    final RecyclerView.Adapter adapter = this.fragment.getConversationAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                if (AdLayoutUtils.hasView(this.fragment, R.id.action_input_to_conversation) || AdLayoutUtils.hasView(this.fragment, R.id.action_offline_to_conversation)) {
                    List items = (List) this.fragment.getConversationLiveData().getValue();

                    // A null list does nothing, not even the toast. An empty list shows the toast.
                    // Only a non-empty list starts the search, which passes a PhraseClickListener
                    // of type 2 that holds this binding and fragment.
                    if (items != null) {
                        if (items.size() > 0) {
                            this.fragment.getHistoryViewModel().search(binding.inputField.getText().toString(), new PhraseClickListener(2, this.binding, this.fragment));
                        } else {
                            this.fragment.showToast("You haven\u2019t spoken anything yet");
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
