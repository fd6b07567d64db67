package com.tordalin.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.cast.dlna.dmc.DLNACastManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.databinding.VideoPushPopupBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView

/**
 * Lists the DLNA renderers found on the network and casts [url] to the one tapped.
 */
@SuppressLint("ViewConstructor")
class VideoPushPopup(context: Context, private val url: String) : CenterPopupView(context) {

    private lateinit var binding: VideoPushPopupBinding

    private val mAdapter = object :
        BaseQuickAdapter<DLNACastManager.Device, BaseViewHolder>(R.layout.video_push_item) {
        override fun convert(holder: BaseViewHolder, item: DLNACastManager.Device) {
            holder.setText(R.id.mDeviceNameTv, item.name)
        }
    }

    // Renderers may be reported off the main thread.
    private val mDeviceListener = DLNACastManager.OnDeviceRegistryListener { devices ->
        post { showDevices(devices) }
    }

    override fun onCreate() {
        super.onCreate()
        binding = VideoPushPopupBinding.bind(popupImplView)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val device = mAdapter.data[position]
            DLNACastManager.getInstance().cast(device, url)
            Toaster.show(context.getString(R.string.video_push_cast_format, device.name))
            dismiss()
        }
        binding.mCloseBtn.setOnClickListener { dismiss() }
        binding.mSearchBtn.setOnClickListener { search() }
        DLNACastManager.getInstance().registerDeviceListener(mDeviceListener)
        search()
    }

    private fun search() {
        binding.mRemindTv.setText(R.string.video_push_searching)
        binding.mRemindTv.visibility = View.VISIBLE
        DLNACastManager.getInstance().search()
    }

    private fun showDevices(devices: List<DLNACastManager.Device>) {
        mAdapter.setList(devices)
        binding.mRemindTv.setText(R.string.video_push_empty)
        binding.mRemindTv.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDismiss() {
        super.onDismiss()
        DLNACastManager.getInstance().unregisterListener(mDeviceListener)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.video_push_popup
    }
}
