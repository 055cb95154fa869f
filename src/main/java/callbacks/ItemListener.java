/*
 * Row callbacks, each given the row binding and position; one onItemAction overload also takes an
 * action string.
 */
package callbacks;

import app.ads.AdContainerBinding;

public interface ItemListener {
    void onItemAction(AdContainerBinding holder, int position);
    void onItemAction(AdContainerBinding holder, int position, String action);
    void onItemSelected(AdContainerBinding holder, int position);
}
