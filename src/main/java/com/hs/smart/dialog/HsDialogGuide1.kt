/*
 * Full-screen guide dialog whose constructor step chooses between a two-page walkthrough and a
 * pairing-type list. The binding kept in mViewBinding lets the page methods swap the visible
 * section after onCreateView has inflated it. Hosts attach listeners with the chainable setters
 * before showing. The walkthrough reports skipping or finishing through the jump-over listener,
 * and the list reports through the click listener. Back and outside touches cannot cancel the
 * dialog, so one of these buttons has to close it.
 */
package com.hs.smart.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogGuide1LayoutBinding
import com.hs.smart.adapter.HsGuidePairTypeAdapter
import com.hs.smart.base.HsGuidePairType

/**
 * step picks the content. 1 starts the two-page guide and 3 shows the pairing-type list. Other
 * values leave every page as the layout defines it. A dialog the system makes again starts at 1.
 */
class HsDialogGuide1(val step : Int = 1) :  DialogFragment() {

    private var mViewBinding: DialogGuide1LayoutBinding? = null
    /**
     * Only the pairing-list button calls this.
     */
    private var mClickListener: DialogInterface.OnClickListener? = null
    /**
     * Called by both the skip link and the last walkthrough page.
     */
    private var mJumOverListener: DialogInterface.OnClickListener? = null

    /**
     * Returns this so the setters can be chained.
     */
    fun setClickListener(listener: DialogInterface.OnClickListener?): HsDialogGuide1 {
        mClickListener = listener
        return this
    }
    fun setJumpOverClickListener(listener: DialogInterface.OnClickListener?): HsDialogGuide1 {
        mJumOverListener = listener
        return this
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes.apply {
                dimAmount = 0.55f
            }
            // Covers the whole screen and draws behind a transparent status bar.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(Color.TRANSPARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogGuide1LayoutBinding.inflate(inflater, container, false)

        mViewBinding?.jumpOver?.setOnClickListener {
            // Skipping reports BUTTON_POSITIVE before closing.
            mJumOverListener?.onClick(dialog,DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }

        when(step) {
            1-> {
                showGuide1()
            }
            3-> {
                showGuide3()
            }
        }

        return mViewBinding?.root
    }

    private fun showGuide1() {
        mViewBinding?.run {
            jumpOver.visibility = View.VISIBLE
            userGuide1.visibility = View.VISIBLE
            userGuide2.visibility = View.GONE
            userGuide3.visibility = View.GONE
            guideNextBtn.text = guideNextBtn.context.getString(R.string.hs_common_next_step)

            // Page 1 only moves forward; page 2 hides the skip link and offers no way back.
            guideNextBtn.setOnClickListener {
                showGuide2()
            }
        }
    }

    private fun showGuide2() {
        mViewBinding?.run {
            jumpOver.visibility = View.GONE
            userGuide1.visibility = View.GONE
            userGuide2.visibility = View.VISIBLE
            userGuide3.visibility = View.GONE
            guideNextBtn2.text = getString(R.string.hs_common_known)
            guideNextBtn2.setOnClickListener {
                // Finishing reports the same BUTTON_POSITIVE as skipping, so the host cannot tell
                // the two apart.
                mJumOverListener?.onClick(dialog,DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
        }
    }
    private fun showGuide3() {
        mViewBinding?.run {
            jumpOver.visibility = View.GONE
            userGuide1.visibility = View.GONE
            userGuide2.visibility = View.GONE
            userGuide3.visibility = View.VISIBLE
            val adapter = HsGuidePairTypeAdapter()

            // Each entry pairs an id with a label; the list is fixed here and shown in this order.
            val list = listOf(
                HsGuidePairType(1,getString(R.string.hs_device_add_wifi_device)),
                HsGuidePairType(2,getString(R.string.hs_device_add_4g_device)),
                HsGuidePairType(3,getString(R.string.hs_device_add_wired_network_device)),
                HsGuidePairType(4,getString(R.string.hs_device_add_smarthub)),
                HsGuidePairType(6, getString(R.string.hs_add_sharing_device))

            )
            rvDevicePairMode.adapter = adapter
            rvDevicePairMode.layoutManager  = LinearLayoutManager(requireActivity().apply {

            },RecyclerView.VERTICAL,false)
            adapter.submitList(list)
            guideNextBtn3.text = getString(R.string.hs_common_known)
            guideNextBtn3.setOnClickListener {
                // The dialog is dismissed before the listener runs. The which argument carries
                // step, so the host receives 3 here, because this page is shown only for step 3.
                dismiss()
                mClickListener?.onClick(dialog,step)
            }
        }
    }
}
