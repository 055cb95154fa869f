package app.crash

import crash.core.CrashController

/** Sends crash reports at crash time through its controller once settings are known. */
class CrashHandler(@JvmField val controller: CrashController)
