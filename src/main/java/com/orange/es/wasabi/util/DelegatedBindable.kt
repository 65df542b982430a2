package com.orange.es.wasabi.util

import androidx.databinding.BaseObservable
import com.orange.es.wasabi.BR
import kotlin.reflect.KProperty

class DelegatedBindable<T>(private var value: T, private val observer: BaseObservable) {
    // -1 until the BR id matching the delegated property has been looked up
    private var bindingTarget = -1

    operator fun getValue(thisRef: Any?, p: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: Any?, p: KProperty<*>, v: T) {
        value = v
        // The reflective BR lookup runs once per delegate; if no field matches, -1 is kept and
        // looked up again on every set.
        if (bindingTarget == -1) {
            bindingTarget = BR::class.java.fields.find {
                it.name == p.name
            }?.getInt(null) ?: -1
        }
        // Notifies even when the new value equals the old one.
        observer.notifyPropertyChanged(bindingTarget)
    }
}

/** A property of this observable that notifies its BR id on every set. */
fun <T> BaseObservable.bindable(value: T) = DelegatedBindable(value, this)
