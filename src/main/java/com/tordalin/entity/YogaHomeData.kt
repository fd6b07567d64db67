/*
 * An ArrayList of YogaHomeDataItem. Each override only calls the ArrayList version, so it behaves
 * exactly like a plain list.
 */
package com.tordalin.entity

class YogaHomeData : ArrayList<YogaHomeDataItem>() {

    override val size: Int
        get() = super.size


    override fun remove(element: YogaHomeDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): YogaHomeDataItem {
        return super.removeAt(index)
    }

    /**
     * Removes by position through removeAt and returns the removed item. An index outside 0 until
     * size throws IndexOutOfBoundsException.
     */
    fun remove_2(index: Int): YogaHomeDataItem {
        return removeAt(index)
    }

    override fun contains(element: YogaHomeDataItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: YogaHomeDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: YogaHomeDataItem): Int {
        return super.lastIndexOf(element)
    }
}
