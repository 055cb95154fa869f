package app.usecase

/** The favourites' use cases as the favourites view model names them. */
typealias FavouriteWrapperUseCase = favourites.usecases.FavWrapperUseCase
