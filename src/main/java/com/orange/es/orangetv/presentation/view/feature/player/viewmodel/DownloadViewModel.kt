/*
 * An empty view model whose constructor accepts a SetDownloadLicenseEndDateUseCase without storing
 * it as a property.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import com.orange.es.orangetv.presentation.base.BaseViewModel

import downloads.SetDownloadLicenseEndDateUseCase

class DownloadViewModel(
    setDownloadLicenseEndDateUseCase: SetDownloadLicenseEndDateUseCase
) : BaseViewModel()
