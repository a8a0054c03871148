/*
 * Shows the screen for a linked Alexa account, whose title-bar menu offers unlinking. Choosing the
 * first menu entry opens a confirmation dialog, and its confirm callback calls unlinkAlexa on the
 * view model. When mAlexaUnLinkResultMD later holds a non-null value, the screen navigates to the
 * unlinked screen and resets that value to null.
 */
package com.xc.sv360.smart

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsMenuItem
import com.hs.smart.interfaces.IHsMenuItem
import com.xc.sv360.smart.databinding.FragmentSmartAssociatedBinding

/**
 * Alexa is linked
 */
class HsSmartAssociatedFragment : BaseMVVMFragment<HsSmartAssistantViewModel, FragmentSmartAssociatedBinding>() {

    /**
     * Passing the activity instead of owner makes every Alexa screen share one view model, which
     * is how the unlink result, the config and the authorization fields pass between them.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsSmartAssistantViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_associated
    }

    override fun initView() {
        mViewModel.apply {
            mAlexaUnLinkResultMD.observe(this@HsSmartAssociatedFragment) {
                if (it != null) {
                    findNavController().navigate(R.id.action_smartAssociatedFragment_to_smartUnAssociatedFragment)
                    // postValue delivers the null later, and the null check above ignores it, so a
                    // re-attached observer does not navigate twice.
                    mAlexaUnLinkResultMD.postValue(null)
                }
            }
        }
        mViewBinding?.apply {
            smartAssistantTitle.apply {
                setTitle("Alexa")
                setTitleBackground(R.color.color_transparent)
                setStatus(R.color.color_transparent,false)
                setLeftButtonOnClickListener {
                    findNavController().popBackStack()
                }
                setRightImg(R.drawable.ic_title_bar_menu)
                setRightOnClickListener {
                    val list: MutableList<IHsMenuItem> = ArrayList()
                    list.add(HsMenuItem(requireActivity().getString(R.string.hs_unlink)))
                    list.add(HsMenuItem(requireActivity().getString(R.string.hs_think_again)))
                    // Position 0 is the unlink entry, because it was added to list first; position
                    // 1 and any other position do nothing here.
                    showBottomMenuDialog(list,1) { position, _ ->
                        if (position == 0) {
                            showDialog("",requireActivity().getString(R.string.hs_alexa_unbind_confirm),getString(R.string.hs_common_cancel),getString(R.string.hs_common_confirm1),true,true,false,true,{ _, _ ->
                                //do nothing
                            }) { _, _ ->
                                mViewModel.unlinkAlexa()
                            }
                        }
                    }
                }
            }
        }
    }
}
