/*
 * Gives AndroidX's ActivityResult the name ResultData in the activityresult package, next to its
 * other alias there.
 */
package activityresult

typealias ResultData = androidx.activity.result.ActivityResult
