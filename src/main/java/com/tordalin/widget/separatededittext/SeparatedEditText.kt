package com.tordalin.widget.separatededittext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Code input drawn as a row of separate boxes, one character per box. The listener hears every
 * change and, once every box is filled, the completed code.
 */
class SeparatedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface TextChangedListener {
        fun textChanged(changeText: CharSequence)
        fun textCompleted(text: CharSequence)
    }

    private var listener: TextChangedListener? = null
    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val box = RectF()

    init {
        filters = arrayOf(InputFilter.LengthFilter(CELLS))
        inputType = InputType.TYPE_CLASS_NUMBER
        isCursorVisible = false
        isLongClickable = false
        background = null
    }

    fun setTextChangedListener(listener: TextChangedListener) {
        this.listener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val value = text ?: return
        listener?.textChanged(value)
        if (value.length == CELLS) listener?.textCompleted(value)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val length = text?.length ?: return
        if (selStart != length || selEnd != length) setSelection(length)
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8 * density
        val cell = (width - paddingLeft - paddingRight - gap * (CELLS - 1)) / CELLS
        val value = text ?: ""
        textPaint.textSize = textSize
        textPaint.color = currentTextColor
        for (i in 0 until CELLS) {
            val left = paddingLeft + i * (cell + gap)
            box.set(left, paddingTop.toFloat(), left + cell, (height - paddingBottom).toFloat())
            boxPaint.color = if (i == value.length && isFocused) ACCENT else Color.GRAY
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint)
            if (i < value.length) {
                val baseline = box.centerY() - (textPaint.ascent() + textPaint.descent()) / 2
                canvas.drawText(value[i].toString(), box.centerX(), baseline, textPaint)
            }
        }
    }

    private companion object {
        const val CELLS = 6
        val ACCENT = Color.parseColor("#1D90F3")
    }
}
