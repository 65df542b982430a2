/*
 * Base for season items shown through data binding, carrying selection and focus state plus an
 * abstract name and number.
 */
package com.orange.es.wasabi.model.common

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.orange.es.wasabi.util.bindable

abstract class SeasonModel : BaseObservable() {

    /**
     * Unlike EpisodeModel, these delegates carry no Room Ignore annotation.
     */
    @get:Bindable
    var selected: Boolean by bindable(false)

    @get:Bindable
    var focused: Boolean by bindable(false)

    abstract val name: String?

    abstract val number: String?

}
