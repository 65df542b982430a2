package app.home

/** The main screen's view model under the name the home loaders and handlers use. */
typealias MainViewModel = HomeViewModel
