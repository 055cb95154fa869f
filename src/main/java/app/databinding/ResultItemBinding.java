// Views of one row of res/layout/new_multi_result_list.xml, filled in by ResultAdapter.onCreateViewHolder.
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This is not a ViewBinding and has no inflate or bind. Every field stays null until the adapter
 * assigns it, and the getters return null before that.
 */
public final class ResultItemBinding {
  public ConstraintLayout rootLayout;
  public ImageView iconView;
  public ImageView secondIcon;
  public ImageView thirdIcon;
  public ImageView fourthIcon;
  public CircleImageView topLeftSize;
  public CircleImageView topRightSize;
  public TextView labelView;
  public TextView bottomRightSize;
  public TextView bottomLeftSize;
  public TextView extraOne;
  public View separator;

  /** The row itself. */
  public ConstraintLayout getTopLeftCorner() {
    return rootLayout;
  }

  /** The copy button. */
  public ImageView getTopRightCorner() {
    return secondIcon;
  }

  /** The full-mode button. */
  public ImageView getBottomRightCorner() {
    return thirdIcon;
  }

  /** The speaker button. */
  public ImageView getBottomLeftCorner() {
    return fourthIcon;
  }
}
