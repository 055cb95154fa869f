/*
 * Click listener that sends the text of one of twenty-one word views on the translate screen to
 * the dictionary fragment's onWordClicked. The screen binding holds seven word rows, each with a
 * first, second and third word text. The id given at construction picks one row and one position.
 * The text is read at click time, so the word passed is whatever the view shows when it is tapped.
 */
package app.dictionary.ui;

import android.view.View;
import android.widget.TextView;

import app.databinding.TranslateScreenBinding;

import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment;

public final class DictionaryWordClickListener implements View.OnClickListener {
    /**
     * Ids run in groups of three over the rows seventh, sixth, first, second, fifth, third,
     * fourth; within a group, the remainder picks the first, second or third word. Example: id 10
     * gives group 10 / 3 = 3, the second row, and remainder 1, its second word. Any id above 19,
     * or below 0, falls to the default branch.
     */
    public final int $r8$classId;
    public final DictionaryFragment f$0;
    public final TranslateScreenBinding f$1;

    public DictionaryWordClickListener(DictionaryFragment dictionaryFragment, TranslateScreenBinding translateScreenBinding, int i) {
        this.$r8$classId = i;
        this.f$0 = dictionaryFragment;
        this.f$1 = translateScreenBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                // The branches differ only in which row and which text field they read. Adding a
                // row means extending this mapping and the ids handed to the constructor together.
                this.f$0.onWordClicked(((TextView) this.f$1.seventhWordRow.firstWordText).getText().toString());
                break;
            case 1:
                this.f$0.onWordClicked(((TextView) this.f$1.seventhWordRow.secondWordText).getText().toString());
                break;
            case 2:
                this.f$0.onWordClicked(((TextView) this.f$1.seventhWordRow.thirdWordText).getText().toString());
                break;
            case 3:
                this.f$0.onWordClicked(((TextView) this.f$1.sixthWordRow.firstWordText).getText().toString());
                break;
            case 4:
                this.f$0.onWordClicked(((TextView) this.f$1.sixthWordRow.secondWordText).getText().toString());
                break;
            case 5:
                this.f$0.onWordClicked(((TextView) this.f$1.sixthWordRow.thirdWordText).getText().toString());
                break;
            case 6:
                this.f$0.onWordClicked(((TextView) this.f$1.firstWordRow.firstWordText).getText().toString());
                break;
            case 7:
                this.f$0.onWordClicked(((TextView) this.f$1.firstWordRow.secondWordText).getText().toString());
                break;
            case 8:
                this.f$0.onWordClicked(((TextView) this.f$1.firstWordRow.thirdWordText).getText().toString());
                break;
            case 9:
                this.f$0.onWordClicked(((TextView) this.f$1.secondWordRow.firstWordText).getText().toString());
                break;
            case 10:
                this.f$0.onWordClicked(((TextView) this.f$1.secondWordRow.secondWordText).getText().toString());
                break;
            case 11:
                this.f$0.onWordClicked(((TextView) this.f$1.secondWordRow.thirdWordText).getText().toString());
                break;
            case 12:
                this.f$0.onWordClicked(((TextView) this.f$1.fifthWordRow.firstWordText).getText().toString());
                break;
            case 13:
                this.f$0.onWordClicked(((TextView) this.f$1.fifthWordRow.secondWordText).getText().toString());
                break;
            case 14:
                this.f$0.onWordClicked(((TextView) this.f$1.fifthWordRow.thirdWordText).getText().toString());
                break;
            case 15:
                this.f$0.onWordClicked(((TextView) this.f$1.thirdWordRow.firstWordText).getText().toString());
                break;
            case 16:
                this.f$0.onWordClicked(((TextView) this.f$1.thirdWordRow.secondWordText).getText().toString());
                break;
            case 17:
                this.f$0.onWordClicked(((TextView) this.f$1.thirdWordRow.thirdWordText).getText().toString());
                break;
            case 18:
                this.f$0.onWordClicked(((TextView) this.f$1.fourthWordRow.firstWordText).getText().toString());
                break;
            case 19:
                this.f$0.onWordClicked(((TextView) this.f$1.fourthWordRow.secondWordText).getText().toString());
                break;
            default:
                // Id 20 is the last slot, the fourth row's third word. The row order above does
                // not follow the row names, so an id cannot be derived from the name alone.
                this.f$0.onWordClicked(((TextView) this.f$1.fourthWordRow.thirdWordText).getText().toString());
                break;
        }
    }
}
