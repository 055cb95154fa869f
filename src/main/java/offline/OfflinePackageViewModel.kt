package offline

/** The offline packages screen's model downloads. */
typealias OfflinePackageViewModel = app.prirero.ModelDownloadViewModel
