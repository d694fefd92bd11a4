/*
 * Declares the getValue and setValue operator pair that a `by` delegate needs.
 */
package app.observable

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> {

    operator fun getValue(thisRef: T, property: KProperty<*>): V

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
