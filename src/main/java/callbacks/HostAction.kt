package callbacks

/** A settings dialog's confirm step run by kind on a target (e.g. 19: reset the settings). */
typealias HostAction = app.ui.actions.DispatchAction
