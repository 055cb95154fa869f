/*
 * Click listener that passes the text of one of three word views in a row binding to the
 * dictionary fragment's onWordClicked. The id given at construction selects the view: 0 the first,
 * 1 the second, and any other value the third.
 */
package app.dictionary.ui;

import android.view.View;
import android.widget.TextView;

import app.databinding.ItemRowBinding;

import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment;

public final class DictionarySuggestionClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final DictionaryFragment f$0;
    public final ItemRowBinding f$1;

    public DictionarySuggestionClickListener(DictionaryFragment dictionaryFragment, ItemRowBinding itemRowBinding, int i) {
        this.$r8$classId = i;
        this.f$0 = dictionaryFragment;
        this.f$1 = itemRowBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                // The text is read when the click happens rather than when the listener is made,
                // so the word sent is whatever the view shows at that moment.
                this.f$0.onWordClicked(((TextView) this.f$1.firstWordText).getText().toString());
                break;
            case 1:
                this.f$0.onWordClicked(((TextView) this.f$1.secondWordText).getText().toString());
                break;
            default:
                this.f$0.onWordClicked(((TextView) this.f$1.thirdWordText).getText().toString());
                break;
        }
    }
}
