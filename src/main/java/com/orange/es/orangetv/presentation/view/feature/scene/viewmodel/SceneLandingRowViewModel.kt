/*
 * Row variant of the scene landing view model, holding a landing rows use case.
 */
package com.orange.es.orangetv.presentation.view.feature.scene.viewmodel

import r9.GetLandingRowsUseCase

class SceneLandingRowViewModel(val getLandingRows: GetLandingRowsUseCase): SceneLandingBaseViewModel()
