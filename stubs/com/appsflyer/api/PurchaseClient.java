// Stand-in for the AppsFlyer purchase connector's PurchaseClient: only its data-source callbacks are used.
package com.appsflyer.api;

import java.util.List;
import java.util.Map;

public interface PurchaseClient {
    interface SubscriptionPurchaseEventDataSource {
        Map<?, ?> onNewPurchases(List<?> purchases);
    }

    interface InAppPurchaseEventDataSource {
        Map<?, ?> onNewPurchases(List<?> purchases);
    }
}
