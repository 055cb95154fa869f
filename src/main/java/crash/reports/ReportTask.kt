package crash.reports

/** Sends the cached crash reports of a controller once the app settings have arrived. */
class ReportTask(@JvmField val controller: Any)
