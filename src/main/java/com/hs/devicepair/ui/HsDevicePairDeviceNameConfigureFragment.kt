/*
 * Lets the user name a device that has just been paired, then sends that name through the
 * activity-scoped pairing view model. A default name is built from mDeviceType and device ids. In
 * pairMode 5, a name already in the device cache replaces it. The user can edit the name or pick
 * one of eight room presets from a two-column grid. A tap on Complete sends the trimmed name with
 * setDeviceName. The mSetDeviceNameResult observer bumps the cache version and closes the activity
 * on success. The mSetNameManual flag lets the text watcher tell preset-driven text changes apart
 * from typing.
 */
package com.hs.devicepair.ui

import android.graphics.Rect
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairDeviceNameConfigureBinding
import com.hs.devicepair.ui.adapter.CommonDeviceNameAdapter
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.SimpleTextWatcher

class HsDevicePairDeviceNameConfigureFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairDeviceNameConfigureBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_hs_device_pair_device_name_configure

    /**
     * The view model is scoped to the activity, so the pairing state set by earlier screens
     * (device type, ids, channel, pairMode) is shared here.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel =
        super.createViewModel(requireActivity())

    private var mCommonDeviceNameAdapter: CommonDeviceNameAdapter? = null
    /**
     * This is true only while a preset selection writes into the edit text, so the text watcher
     * does not clear the selection the preset just made.
     */
    private var mSetNameManual: Boolean = false

    override fun initView() {
        mViewBinding?.apply {
            interceptOnBackPress()
            // For example, type 5 with hub "H1" and mSpecifyChannelNum 0 gives "H1-CH1". A null
            // channel number becomes -1 + 1 = 0, giving "H1-CH0".
            var defaultDeviceName = if (mViewModel.mDeviceType == 4) {
                "SV Home Hub(${mViewModel.mBoundDeviceDeviceId})"
            } else if (mViewModel.mDeviceType == 5) {
                "${mViewModel.mSmartHubDeviceId}-CH${(mViewModel.mSpecifyChannelNum ?: -1) + 1}"
            } else {
                requireActivity().getString(R.string.hs_common_camera)
            }
            // If the cache has no device, or the device has no name, the default built above is
            // kept. For a channel entry, the channel name is used instead of the device name.
            if (mViewModel.pairMode == 5) {
                mViewModel.mBoundDeviceDeviceId?.let {
                    val device = HsDeviceCaches.getDeviceByIotIdChannel(it, mViewModel.mDeviceChannel)
                    val name =
                        device?.let { if (it.isChannel()) it.getChannelName() else it.getDeviceName() }
                    if (name != null) {
                        defaultDeviceName = name
                    }
                }
            }
            // This uses the same emptiness rule as the watcher below, so the clear button starts
            // in a consistent state.
            btnClearAccount.setVisibility(if (defaultDeviceName.length == 0) View.GONE else View.VISIBLE)
            etDeviceName.setText(defaultDeviceName)
            // The cursor goes to the length of the trimmed text. With trailing spaces, as in "Cam
            // ", it lands at 3, before the spaces.
            etDeviceName.setSelection(etDeviceName.text.toString().trim { it <= ' ' }.length)
            etDeviceName.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typing clears any highlighted preset, because the text no longer matches it.
                    if (!mSetNameManual) mCommonDeviceNameAdapter?.cancelSelected()
                    // Complete is disabled for empty or whitespace-only text, such as "   ".
                    setComplete.isEnabled = !(s.isNullOrEmpty() || isAllSpaces(s.toString()))
                    // Only emptiness hides the clear button, so whitespace-only text keeps it
                    // visible.
                    btnClearAccount.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            })
            btnClearAccount.setOnClickListener {
                // Setting empty text also fires the watcher, which disables Complete.
                etDeviceName.setText("")
                btnClearAccount.visibility = View.GONE
            }
            var displayArray: MutableList<String> = mutableListOf()
            displayArray.add(resources.getString(R.string.hs_device_living_room))
            displayArray.add(resources.getString(R.string.hs_device_bedroom))
            displayArray.add(resources.getString(R.string.hs_device_nursery))
            displayArray.add(resources.getString(R.string.hs_device_doorway))
            displayArray.add(resources.getString(R.string.hs_device_courtyard))
            displayArray.add(resources.getString(R.string.hs_device_carport))
            displayArray.add(resources.getString(R.string.hs_device_checkstand))
            displayArray.add(resources.getString(R.string.hs_device_warehouse))
            val adapter = CommonDeviceNameAdapter(displayArray)
            mCommonDeviceNameAdapter = adapter
            // The flag is raised around setText because the watcher runs during setText. Without
            // it, the watcher would cancel the selection that triggered this call.
            adapter.setOnSelectedListener { selText ->
                mSetNameManual = true
                etDeviceName.setText(selText)
                etDeviceName.setSelection(selText.length)
                mSetNameManual = false
            }
            recyclerView.adapter = adapter
            val lm = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            // Every item takes one of the two columns.
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
            recyclerView.layoutManager = lm
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                var dp15 = ScreenUtil.convertDp2Px(requireContext(), 15f)
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Even positions sit in the left column, so they get a 15dp right gap. Every
                    // item gets 15dp below it.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = dp15
                    }
                    outRect.bottom = dp15
                }
            });
            setComplete.setOnClickListener {
                // The name is trimmed, so leading and trailing spaces are never sent.
                val pendingName = etDeviceName.text.toString().trim()

                val deviceId = mViewModel.mBoundDeviceDeviceId
                // Without a bound device id, nothing is sent and the screen stays open.
                if (deviceId != null) {
                    LogUtils.d("http set device Name -> Hub: ${mViewModel.mSmartHubDeviceId} Device: ${mViewModel.mBoundDeviceDeviceId} Channel: ${mViewModel.mSpecifyChannelNum} deviceId $deviceId")
                    // When the channel is null or any value other than -1, the name goes to the
                    // hub id, falling back to deviceId if the hub id is null or blank. Only
                    // channel -1 sends straight to deviceId. Both paths pass mDeviceChannel.
                    if (mViewModel.mSpecifyChannelNum == null || mViewModel.mSpecifyChannelNum != -1) {
                        var hubId = mViewModel.mSmartHubDeviceId
                        if (hubId.isNullOrBlank()) {
                            hubId = deviceId
                        }
                        mViewModel.setDeviceName(
                            hubId,
                            mViewModel.mDeviceChannel,
                            pendingName
                        )
                    } else {
                        mViewModel.setDeviceName(
                            deviceId,
                            mViewModel.mDeviceChannel,
                            pendingName
                        )
                    }
                }
            }
            // After a non-null result is handled, the value is reset to null so a later
            // re-delivery is ignored. A false result keeps the screen open for another try.
            mViewModel.mSetDeviceNameResult?.observe(this@HsDevicePairDeviceNameConfigureFragment) { result ->
                if (result != null) {
                    HsDeviceCaches.increaseVersion()
                    mViewModel.mSetDeviceNameResult?.postValue(null)
                    if (result) {
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * A null string counts as all spaces. An empty string also matches the pattern.
     */
    fun isAllSpaces(str: String?): Boolean {
        return if (str != null) Regex("^\\s*$").matches(str) else true
    }

    /**
     * Back ends the whole activity instead of returning to earlier pairing steps. The callback is
     * tied to viewLifecycleOwner, so it goes away with this view.
     */
    private fun interceptOnBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
    }
}
