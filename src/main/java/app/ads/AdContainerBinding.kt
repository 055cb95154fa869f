package app.ads

/** The row holder that callbacks.ItemListener's events carry. */
class AdContainerBinding
