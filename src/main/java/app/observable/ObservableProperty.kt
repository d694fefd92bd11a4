/*
 * Keeps a value behind Kotlin's delegate operators and lets subclasses veto or react to writes.
 * setValue calls beforeChange, stores the value only when that returns true, and then calls
 * afterChange with the old and new values.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(private var value: V) : ReadWriteProperty<Any?, V> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (beforeChange(property, oldValue, value)) {
            this.value = value
            afterChange(property, oldValue, value)
        }
    }

    /**
     * The default accepts every write.
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V) =
        true

    /**
     * Runs only after the new value has been stored; the default does nothing.
     */
    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {

    }
}
