/*
 * Each invoke builds a new MutableLiveData with no value set, so no two calls share an instance.
 */
package com.orange.es.orangetv.presentation.view.feature.watching.viewmodel

import androidx.lifecycle.MutableLiveData

@JvmSuppressWildcards
object EpisodeLoadingLiveDataFactory : () -> MutableLiveData<Any?> { operator override fun invoke(): MutableLiveData<Any?> = MutableLiveData() }
