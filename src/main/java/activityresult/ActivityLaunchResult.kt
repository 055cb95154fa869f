package activityresult

/** The result code and data an activity launcher reports. */
typealias ActivityLaunchResult = androidx.activity.result.ActivityResult
