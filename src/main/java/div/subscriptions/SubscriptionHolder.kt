package div.subscriptions

import java.io.Closeable

/** Keeps the expression subscriptions of a bound view so they can all be closed together. */
interface SubscriptionHolder {
    /**
     * Adding a subscription hands it over to be closed together with the rest.
     */
    fun addSubscription(subscription: Closeable)
}
