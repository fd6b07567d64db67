/*
 * A dialog fragment built from the data passed to it, with a close button and a super VIP button.
 * The choice reaches the caller only through the listener set with setListener.
 */
package com.tordalin.ui.conch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tordalin.R

/**
 * Pay choice for a locked conch course: shows the course, its price ("--" until the store answers)
 * and, for [ConchPayTypeEnum.VIP_ONLY], the one way to get it, super VIP.
 */
class ConchPayDialog(private val data: PayDialogData) : DialogFragment() {

    private var mListener: PayTypeListener? = null

    fun setListener(listener: PayTypeListener) {
        mListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.conch_pay_dialog, container, false)
        view.findViewById<TextView>(R.id.tvTitle).text = data.mProduct?.name
        view.findViewById<TextView>(R.id.tvPrice).text =
            getString(R.string.conch_pay_price_format, data.price?.normalPrice?.ifEmpty { null } ?: "--")
        view.findViewById<View>(R.id.mCloseBtn).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.mSuperVipBtn).setOnClickListener {
            dismiss()
            // The dialog is dismissed first, so the listener runs after it has closed. With no
            // listener set, the button only closes the dialog.
            mListener?.googlePaySuperVip()
        }
        return view
    }
}
