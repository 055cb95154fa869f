// Views of res/layout/fragment_feedback.xml, filled in by FeedbackFragment.onCreateView after its own lookups.
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * This is not a ViewBinding and does no lookups. Every field stays null until
 * FeedbackFragment.onCreateView assigns it.
 */
public final class FragmentFeedbackBinding {
  public Chip firstChip;
  public ImageView backArrowFeedback;
  public ChipGroup chipGroup;
  public Chip secondChip;
  public Chip thirdChip;
  public EditText feedbackInput;
  public Chip fourthChip;
  public Chip fifthChip;
  public Chip sixthChip;
  public TextView submitFeedbackBtn;
  public Chip seventhChip;
  public Chip eighthChip;

  /** The chip group under the name the submit action reads. */
  public ChipGroup getIssuesChipGroup() {
    // Returns null if read before chipGroup is assigned.
    return chipGroup;
  }

  /** The feedback text field under the name the submit action reads. */
  public EditText getFeedbackEditText() {
    return feedbackInput;
  }
}
