/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.orange.es.orangetv.presentation.view.feature.downloads.viewmodel

import com.orange.es.orangetv.presentation.base.BaseViewModel

class DownloadDialogViewModel : BaseViewModel()
