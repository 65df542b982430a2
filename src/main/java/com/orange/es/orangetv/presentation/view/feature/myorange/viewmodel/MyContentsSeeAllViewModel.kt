/*
 * Adds no behaviour to EditableBaseViewModel. It passes the four shared use cases up to the base
 * and inherits performAction, removeFromRows and setEditMode. It also keeps a private
 * GetElementsRowsUseCase.
 */
package com.orange.es.orangetv.presentation.view.feature.myorange.viewmodel

import g9.GetElementsRowsUseCase
import k9.GetProgramInfoUseCase
import rf.DeleteRecordingUseCase
import rf.DeleteWatchingContentUseCase
import rf.RemoveFromWishListUseCase

class MyContentsSeeAllViewModel(
    private val getElementsRowsUseCase: GetElementsRowsUseCase,
    getRecordingQuotaUseCase: GetProgramInfoUseCase,
    deleteWatchingContentUseCase: DeleteWatchingContentUseCase,
    deleteRecordingUseCase: DeleteRecordingUseCase,
    removeFromWishListUseCase: RemoveFromWishListUseCase
) : EditableBaseViewModel(
    getRecordingQuotaUseCase,
    deleteWatchingContentUseCase,
    deleteRecordingUseCase,
    removeFromWishListUseCase
)
