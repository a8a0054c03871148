/*
 * Builds a text summary of the device's board, ABIs, brand, model and screen size and shows it in
 * cpuInfoTv when the view is initialised. convertPixelsToDp turns the pixel width and height into
 * dp for the last line.
 */
package com.xc.sv360.app.test

import android.content.Context
import android.os.Build
import com.fenlenia.lsapp.bitdogbro.databinding.FragmentPhoneInfoTestBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.base.BaseViewModel
import com.xc.sv360.R
import java.io.IOException

class TestPhoneInfoFragment : BaseMVVMFragment<BaseViewModel, FragmentPhoneInfoTestBinding>() {


    override fun initView() {
        mViewBinding?.apply {
            try {
                val stringBuilder = StringBuilder()
                // Each ABI is followed by a newline, so the first ABI shares a line with its
                // header. An empty ABI array puts the next header directly after the previous one.
                stringBuilder.append("BOARD:").append(Build.BOARD).append("\n")
                    .append("SUPPORTED_ABIS:")
                for (supportedAbi in Build.SUPPORTED_ABIS) {
                    stringBuilder.append(supportedAbi).append("\n")
                }
                stringBuilder.append("SUPPORTED_32_BIT_ABIS:")
                for (supportedAbi in Build.SUPPORTED_32_BIT_ABIS) {
                    stringBuilder.append(supportedAbi).append("\n")
                }
                stringBuilder.append("SUPPORTED_64_BIT_ABIS:")
                for (supportedAbi in Build.SUPPORTED_64_BIT_ABIS) {
                    stringBuilder.append(supportedAbi).append("\n")
                }
                stringBuilder.append("BRAND:").append(Build.BRAND).append("\n")
                stringBuilder.append("MODEL:").append(Build.MODEL).append("\n")

                val displayMetrics = requireActivity().resources.displayMetrics
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                // The last line reads width * height in pixels, then in dp, with no trailing
                // newline.
                stringBuilder.append("${width} * ${height}   ${convertPixelsToDp(
                    width.toFloat(),
                    requireActivity()
                )}*${convertPixelsToDp(height.toFloat(), requireActivity())}")

                println(stringBuilder.toString())
                cpuInfoTv.text = stringBuilder
            }catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Divides by DisplayMetrics.density, the scale factor relative to 160 dpi. For example, 1080
     * px at density 2.75 gives about 392.7 dp.
     */
    fun convertPixelsToDp(px: Float, context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        val densityDpi = displayMetrics.density
        return px / densityDpi
    }

    override fun getLayoutId() = R.layout.fragment_phone_info_test
}
