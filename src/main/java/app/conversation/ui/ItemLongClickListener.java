/*
 * Long-click handler for a conversation row that turns off the adapter's item animation and
 * reports the row's item to the adapter's listener as selected. Both type values do the same thing
 * and always return true, so the long click counts as consumed.
 */
package app.conversation.ui;

import android.view.View;

import app.model2.ConversationModel;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final ConversationAdapter fragment;
    public final ConversationModel item;

    public ItemLongClickListener(ConversationAdapter fragment, ConversationModel item, int type) {
        this.type = type;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (type) {
            case 0: {
                this.fragment.setAnimateItems(false);
                this.fragment.getListener().onItemSelected(this.item);
                return true;
            }
            default: {
                this.fragment.setAnimateItems(false);
                this.fragment.getListener().onItemSelected(this.item);
                return true;
            }
        }
    }
}
