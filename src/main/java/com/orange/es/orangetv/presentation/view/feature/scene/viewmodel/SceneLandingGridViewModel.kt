/*
 * Grid variant of the scene landing view model, holding a grid items use case.
 */
package com.orange.es.orangetv.presentation.view.feature.scene.viewmodel

import r9.GetGridItemsUseCase

class SceneLandingGridViewModel(val getGridItems: GetGridItemsUseCase) : SceneLandingBaseViewModel()
