/*
 * A view model that adds nothing to what BaseViewModel provides.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.viewmodel

import com.orange.es.orangetv.presentation.base.BaseViewModel

class SuccessRecoverPasswordViewModel : BaseViewModel()
