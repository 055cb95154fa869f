package callbacks

/** Marks a handler of permission request results. */
interface PermissionResultCallback
