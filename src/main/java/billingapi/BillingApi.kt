/*
 * Shorter local names for the billing library's result type and its two listener types.
 */
package billingapi

typealias BillingResponse = com.android.billingclient.api.BillingResult

typealias PurchasesUpdatedCallback = com.android.billingclient.api.PurchasesUpdatedListener

typealias PurchasesQueryCallback = com.android.billingclient.api.PurchasesResponseListener
