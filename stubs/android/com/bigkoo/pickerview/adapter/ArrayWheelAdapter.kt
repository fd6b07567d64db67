// Stands in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview.adapter): the items a wheel view shows, by position.
package com.bigkoo.pickerview.adapter

class ArrayWheelAdapter<T>(private val items: List<T>) {
    fun getItemsCount() = items.size

    /**
     * An index out of range gives null in this stub, unlike Android-PickerView's adapter, which
     * returns an empty string.
     */
    fun getItem(index: Int): T? = items.getOrNull(index)

    fun indexOf(o: T) = items.indexOf(o)
}
