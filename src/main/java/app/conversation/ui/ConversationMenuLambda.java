/*
 * Handlers for the conversation screen's bottom-sheet menu, one per type value; each runs as a
 * no-argument callback and returns Unit. Types 0 and 1 open favorites or history with a bundle
 * whose fragment_type is conversation, and pick the navigation action by whether hasView finds the
 * input-to-conversation id. Type 2 empties the conversation list in place and switches the screen
 * to its placeholder. Any other type selects every item by copying the list into the static
 * selectedItems list. Types 0 and 1 always dismiss the dialog; type 2 and the default dismiss it
 * only when their guards pass.
 */
package app.conversation.ui;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import bundles.BundleFactory;
import app.floating.handlers.AppUtils;
import app.util2.AdLayoutUtils;
import app.ui.BindingUtils;

import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.databinding.FragmentInputConversationBinding;

public final class ConversationMenuLambda implements Function0 {
    public final int type;
    public final InputConversationFragment fragment;
    public final BottomSheetDialog dialog;

    public ConversationMenuLambda(InputConversationFragment fragment, BottomSheetDialog dialog, int type) {
        this.type = type;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        BottomSheetDialog  dialog = this.dialog;
        InputConversationFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                Bundle bundle = BundleFactory.createBundle("fragment_type", "conversation");
                // Only the favorites branch sets the pending-search flag, and it sets it before
                // navigating; the history branch leaves it alone.
                this.fragment.setPendingSearch(true);

                // The two branches differ only in the action id: input-to-favorites when hasView
                // finds the input-to-conversation id, conversation-to-favorites otherwise. If
                // findNavController returns null, nothing navigates, but the dialog below is still
                // dismissed.
                if (AdLayoutUtils.hasView(this.fragment, R.id.action_input_to_conversation)) {
                    androidx.navigation.NavController navController = AdLayoutUtils.findNavController(this.fragment);
                    if (navController != null) {
                        navController.navigate(R.id.action_input_to_favorites, bundle, null);
                    }
                } else {
                    androidx.navigation.NavController navController = AdLayoutUtils.findNavController(this.fragment);
                    if (navController != null) {
                        navController.navigate(R.id.action_conversation_to_favorites, bundle, null);
                    }
                }

                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                Bundle bundle = BundleFactory.createBundle("fragment_type", "conversation");
                // Same choice for history: input-to-history under the same hasView test,
                // conversation-to-history otherwise, and navigation only when a controller is
                // found.
                if (AdLayoutUtils.hasView(this.fragment, R.id.action_input_to_conversation)) {
                    androidx.navigation.NavController navController = AdLayoutUtils.findNavController(this.fragment);
                    if (navController != null) {
                        navController.navigate(R.id.action_input_to_history, bundle, null);
                    }


                } else {
                    androidx.navigation.NavController navController = AdLayoutUtils.findNavController(this.fragment);
                    if (navController != null) {
                        navController.navigate(R.id.action_conversation_to_history, bundle, null);
                    }
                }

                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 2: {

                // If neither action id passes hasView, nothing is cleared, no toast appears and
                // the dialog stays open.
                if (AdLayoutUtils.hasView(this.fragment, R.id.action_input_to_conversation) || AdLayoutUtils.hasView(this.fragment, R.id.action_offline_to_conversation)) {
                    List data = (List) this.fragment.getConversationLiveData().getValue();

                    if (data != null) {
                        // The list held by the LiveData is cleared in place; this step sets no new
                        // value on the LiveData.
                        data.clear();
                    }
                    ConstraintLayout placeHolder;
                    RecyclerView rvConversation;
                    ConstraintLayout clHeader;
                    ConstraintLayout selectedToolBar;
                    FragmentInputConversationBinding binding = this.fragment.getBinding10();
                    // With a null binding the visibility changes are skipped, but the toast and
                    // dismiss still run. Otherwise 0 is VISIBLE and 8 is GONE: the placeholder
                    // shows, the list hides, the selection toolbar hides and the header shows.
                    if (binding != null) {
                        placeHolder = (ConstraintLayout) binding.placeHolder;
                        AppUtils.setLayoutVisibility(placeHolder, "placeHolder", placeHolder, "<this>", 0);
                        rvConversation = (RecyclerView) binding.rvConversation;
                        BindingUtils.setRecyclerVisibility(rvConversation, "rvConversation", rvConversation, "<this>", 8);
                        selectedToolBar = (ConstraintLayout) binding.selectedToolBar;
                        AppUtils.setLayoutVisibility(selectedToolBar, "selectedToolBar", selectedToolBar, "<this>", 8);
                        clHeader = binding.clHeader;
                        AppUtils.setLayoutVisibility(clHeader, "clHeader", clHeader, "<this>", 0);
                    }

                    this.fragment.showToast("Conversation cleared successfully");
                    dialog.dismiss();
                }

                return Unit.INSTANCE;
            }
            default: {
                ConstraintLayout clHeader;
                ConstraintLayout selectedToolBar;
                if (AdLayoutUtils.hasView(this.fragment, R.id.action_input_to_conversation) || AdLayoutUtils.hasView(this.fragment, R.id.action_offline_to_conversation)) {
                    List items = (List)this.fragment.getConversationLiveData().getValue();

                    // For select-all, a null list does nothing, and an empty list shows a toast
                    // and keeps the dialog open. Only a non-empty list enters selection mode.
                    if (items != null) {
                        if (items.size() > 0) {
                            FragmentInputConversationBinding binding = this.fragment.getBinding10();

                            if (binding != null) {
                                selectedToolBar = (ConstraintLayout)binding.selectedToolBar;
                                // Selection mode is the reverse of the leave-selection state: the
                                // toolbar becomes visible (0), the header is gone (8) and the
                                // select-all view is marked selected.
                                AppUtils.setLayoutVisibility(selectedToolBar, "selectedToolBar", selectedToolBar, "<this>", 0);
                                clHeader = (ConstraintLayout)binding.clHeader;
                                AppUtils.setLayoutVisibility(clHeader, "clHeader", clHeader, "<this>", 8);
                                binding.selectAllView.setSelected(true);
                            }

                            ArrayList selectedItems = InputConversationFragment.selectedItems;
                            // Clearing before addAll makes the static list hold exactly the
                            // current items. For example, with 2 items already selected out of 5,
                            // the list ends with 5 entries, not 7.
                            selectedItems.clear();
                            selectedItems.addAll((Collection)items);

                            final RecyclerView.Adapter adapter = this.fragment.getConversationAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            dialog.dismiss();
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
