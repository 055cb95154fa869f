/*
 * Wraps one of several no-argument actions on a bookmarks fragment as a Kotlin Function0, so a
 * single class can serve as several callbacks. The id given to the constructor picks the action
 * each time invoke runs, and every branch returns Unit.
 */
package app.bookmarks;

import app.extensions.BookmarkActions;

import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookmarksActionLambda implements Function0 {
    /**
     * Chooses the branch in invoke: 0 and 1 both call handleBack, 2 and 3 open the share options
     * dialog with different third arguments, and any other value takes the last variant.
     */
    public final int $r8$classId;
    public final BookmarksFragment f$0;

    public BookmarksActionLambda(BookmarksFragment bookmarksFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = bookmarksFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.handleBack();
                return Unit.INSTANCE;
            case 1:
                BookmarksFragment bookmarksFragment = this.f$0;
                bookmarksFragment.handleBack();
                return Unit.INSTANCE;
            case 2:
                // The three share branches differ only in the third argument; the two nulls and
                // the trailing 12 are passed the same way in each.
                BookmarkActions.showShareOptionsDialog(this.f$0, 2131296586, 2131296325, null, null, 12);
                return Unit.INSTANCE;
            case 3:
                BookmarkActions.showShareOptionsDialog(this.f$0, 2131296586, 2131296324, null, null, 12);
                return Unit.INSTANCE;
            default:
                BookmarkActions.showShareOptionsDialog(this.f$0, 2131296586, 2131296326, null, null, 12);
                return Unit.INSTANCE;
        }
    }
}
