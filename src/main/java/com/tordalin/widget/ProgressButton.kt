/*
 * A button whose background is a ProgressDrawable, which draws the download state. setStatus and
 * setProgress pass rxdownload4 values straight to that drawable.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.manager.Status

class ProgressButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * The drawable is declared above the init block because Kotlin runs initialisers in the order
     * they are written, and init needs it already built.
     */
    private val progressDrawable: ProgressDrawable = ProgressDrawable()

    init {
        background = progressDrawable
    }

    fun setStatus(status: Status) {
        progressDrawable.setStatus(status)
    }

    fun setProgress(progress: Progress) {
        progressDrawable.setProgress(progress)
    }

}
