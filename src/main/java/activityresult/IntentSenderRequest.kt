/*
 * Lets the activityresult package use AndroidX's IntentSenderRequest type under the same name.
 */
package activityresult

typealias IntentSenderRequest = androidx.activity.result.IntentSenderRequest
