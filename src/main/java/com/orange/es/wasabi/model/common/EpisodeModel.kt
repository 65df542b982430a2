/*
 * Base for episode items shown through data binding, carrying selection and focus state next to
 * abstract display fields that subclasses supply.
 */
package com.orange.es.wasabi.model.common

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Ignore

import com.orange.es.wasabi.util.bindable

abstract class EpisodeModel : BaseObservable() {

    @delegate:Ignore
    @get:Bindable
    var selected: Boolean by bindable(false)

    @delegate:Ignore
    @get:Bindable
    var focused: Boolean by bindable(false)

    abstract val name: String?

    abstract val description: String?

    abstract val image: String?

    abstract val imageAR: Float

}
