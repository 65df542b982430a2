/*
 * Creates a new MutableLiveData with no value set on every call, usable as a lazy initializer.
 */
package com.orange.es.orangetv.presentation.view.feature.vps.viewmodel

import androidx.lifecycle.MutableLiveData

@JvmSuppressWildcards
object VpsSeriesLiveDataFactory7 : () -> MutableLiveData<Any?> { operator override fun invoke(): MutableLiveData<Any?> = MutableLiveData() }
