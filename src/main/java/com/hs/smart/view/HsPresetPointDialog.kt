/*
 * Shows a full-screen dialog that asks for a preset point name and can also show an image preview.
 * newInstance stores the title, the two button labels and the showImage flag in the arguments, and
 * onCreateView reads them to show, hide or fill views before wiring the buttons. The right button
 * accepts only a name that is not blank; it then passes the text to the String callback, calls the
 * DialogInterface listener with which = 1, and dismisses. setImage, hideImage and setName act
 * through the binding, so they do nothing if called before onCreateView has run.
 */
package com.hs.smart.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.HsPresetPointDialogBinding
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.ToastUtils
import java.io.File

class HsPresetPointDialog : DialogFragment() {

    private var mBinding: HsPresetPointDialogBinding? = null

    /**
     * This field is public, so callers can assign it directly as well as through the overload of
     * setOnConfirmListener.
     */
    var mOnConfirmListener2: DialogInterface.OnClickListener? = null

    private var mOnConfirmListener1: ((String) -> Unit)? = null

    /**
     * File and URL images load through GlideUtil with DiskCacheStrategy.NONE and no_picture as the
     * placeholder and error image; the two overloads differ only in the boolean they pass.
     */
    fun setImage(file: File) {
        mBinding?.apply {
            GlideUtil.loadImage(
                context,
                file,
                R.drawable.no_picture,
                R.drawable.no_picture,
                DiskCacheStrategy.NONE,
                true, ivContent
            )
        }
    }

    fun setImage(url: String) {
        mBinding?.apply {
            GlideUtil.loadImage(
                context,
                url,
                R.drawable.no_picture,
                R.drawable.no_picture,
                DiskCacheStrategy.NONE,
                false,
                ivContent
            )
        }
    }

    fun hideImage() {
        mBinding?.apply {
            cvContent.visibility = View.GONE
        }
    }

    /**
     * Raw bytes load through Glide directly, tied to the host activity; requireActivity throws if
     * the fragment is detached.
     */
    fun setImage(bitmapArray: ByteArray) {
        mBinding?.apply {
            Glide.with(requireActivity()).asBitmap().load(bitmapArray).into(ivContent)
        }
    }

    fun setOnConfirmListener(onConfirmListener: (String) -> Unit) {
        mOnConfirmListener1 = onConfirmListener
    }

    fun setOnConfirmListener(onConfirmListener: DialogInterface.OnClickListener) {
        mOnConfirmListener2 = onConfirmListener
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = HsPresetPointDialogBinding.inflate(inflater, container, false)
        mBinding?.apply {
            arguments?.apply {
                // If the key is absent, the block is skipped and the title keeps its layout state;
                // an empty string hides it.
                getString("title")?.let {
                    if (TextUtils.isEmpty(it)) {
                        tvTitle.visibility = View.GONE
                    } else {
                        tvTitle.visibility = View.VISIBLE;
                        tvTitle.text = it;
                    }
                }
                // getBoolean returns false when the key is missing, so the image card stays hidden
                // unless showImage was true.
                getBoolean("showImage").apply {
                    if (this) {
                        cvContent.visibility = View.VISIBLE;
                    } else {
                        cvContent.visibility = View.GONE;
                    }
                }
                getString("imageUrl")?.let {
                    if (TextUtils.isEmpty(it)) {
                        ivContent.visibility = View.GONE;
                    } else {
                        GlideUtil.loadImage(
                            context,
                            it,
                            R.drawable.no_picture,
                            R.drawable.no_picture,
                            ivContent
                        );
                    }
                }
                getString("leftStr")?.let {
                    // An empty left label also hides the vertical divider next to it.
                    if (TextUtils.isEmpty(it)) {
                        tvLeft.visibility = View.GONE
                        lineVertical.visibility = View.GONE
                    } else {
                        tvLeft.text = it
                    }
                }
                getString("rightStr")?.let {
                    if (TextUtils.isEmpty(it)) {
                        tvRight.visibility = View.GONE
                    } else {
                        tvRight.text = it
                        // The listener set at the later tvRight.setOnClickListener replaces this
                        // one, so taps on the right button go through the blank-name check there.
                        tvRight.setOnClickListener {
                            dismiss()
                            mOnConfirmListener1?.invoke(editName.text.toString())
                        }
                    }
                }
            }


            tvRight.setOnClickListener {
                // A null text becomes "", and trim makes input like "  " count as empty, which
                // shows the toast and keeps the dialog open.
                var editText = editName.text?.toString() ?: ""
                if (TextUtils.isEmpty(editText.trim())) {
                    ToastUtils.showToast(
                        tvRight.context,
                        getString(R.string.hs_ptz_point_name_empty_alert),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    // The callback gets the untrimmed text, so leading and trailing spaces are
                    // kept in the name.
                    mOnConfirmListener1?.invoke(editName.text.toString())
                    // Both listeners run before dismiss; the dialog argument is null if the
                    // fragment has no dialog.
                    mOnConfirmListener2?.onClick(dialog, 1)
                    dismiss()
                }
            }
            tvLeft.setOnClickListener {
                dismiss()
            }
            ivClear.setOnClickListener {
                editName.setText("")
            }
        }
        return mBinding?.root
    }

    /**
     * Has an effect only after onCreateView has created the binding.
     */
    fun setName(name: String) {
        mBinding?.editName?.setText(name)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: String,
            leftStr: String,
            rightStr: String,
            showImage: Boolean
        ): HsPresetPointDialog {
            // Each value is stored under the key that onCreateView reads back.
            val args = Bundle()
            args.putString("title", title)
            args.putString("leftStr", leftStr)
            args.putString("rightStr", rightStr)
            args.putBoolean("showImage", showImage)
            val fragment = HsPresetPointDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
