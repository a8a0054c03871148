/*
 * Watches the number field and, after the base class has handled the text, records in the
 * fragment's view model whether anything was typed and the number with spaces removed, which the
 * play button later sends.
 */
package com.xc.sv360.vip

import android.widget.EditText
import com.hs.smart.view.NumSpaceTextWatcher
import com.xc.sv360.vip.databinding.FragmentNumberRechargeBinding

class IccidTextWatcher(
    private val fragment: HsNumberRechargeFragment,
    private val binding: FragmentNumberRechargeBinding,
    editView: EditText
) :
    NumSpaceTextWatcher(editView, 4, 200, " ", true) {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        fragment.mViewModel.canNextStep = s.toString().isNotEmpty()
        fragment.mViewModel.iccid1Input = s.toString().isNotEmpty()
        fragment.mViewModel.mFinalInputIccid = s.toString().replace(" ", "")
        // Reassigning the view model makes the binding re-evaluate expressions that read the flags
        // just changed.
        binding.viewModel = fragment.mViewModel
    }
}
