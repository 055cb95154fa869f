/*
 * Abstract ItemListener with an empty onItemSelected, so subclasses implement only the two
 * onItemAction overloads.
 */
package callbacks;

import app.ads.AdContainerBinding;

public abstract class BaseItemListener implements ItemListener {

    @Override
    public void onItemSelected(AdContainerBinding holder, int position) {
        // Default implementation does nothing
    }
}
