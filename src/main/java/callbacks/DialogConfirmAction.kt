package callbacks

/** A dialog's confirm step (10: the rate-us dialog, 11: the theme dialog). */
typealias DialogConfirmAction = app.ui.actions.ActionDispatcher
