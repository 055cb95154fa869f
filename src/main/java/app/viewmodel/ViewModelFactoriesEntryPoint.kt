package app.viewmodel

/** Entry point the view model factory reads its view model providers through. */
interface ViewModelFactoriesEntryPoint
