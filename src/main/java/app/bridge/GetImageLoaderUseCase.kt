package app.bridge

/** The conversation wrapper's slot that the app's components fill with a ComponentFactory. */
typealias GetImageLoaderUseCase = ComponentFactory
