/*
 * Shows the smart assistant list and leads into the Alexa link flow. Tapping the entry asks the
 * view model for the link state. The observers cache that status, then either navigate to the
 * associated screen or show a privacy dialog whose agree and link callbacks return here. Each
 * observer clears its live data after handling a value, so the same value is not acted on twice.
 */
package com.xc.sv360.smart

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.dialog.UserExperiencePlanDialog
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.smart.databinding.FragmentSmartAssistantListBinding

class HsSmartAssistantListFragment :
    BaseMVVMFragment<HsSmartAssistantViewModel, FragmentSmartAssistantListBinding>(),
    UserExperiencePlanDialog.AgreeListener {

    // The view model is scoped to the host activity so it is shared across its fragments
    override fun createViewModel(owner: ViewModelStoreOwner) =
        super.createViewModel(requireActivity())

    override fun getLayoutId() = R.layout.fragment_smart_assistant_list

    override fun initView() {
        initViewModelListener()
        mViewBinding?.run {
            smartAssistantTitle.run {
                setTitle(R.string.hs_smart_assistant)
                setTitleBackground(R.color.color_transparent)
                setStatus(R.color.color_transparent, false)
                setLeftButtonOnClickListener {
                    requireActivity().finish()
                }
            }
            mineSmartCel.setOnClickListener {
                mViewModel.checkAlexaLinkState()
            }
        }
    }

    private fun initViewModelListener() {
        mViewModel.mAlexaLinkStateMD.observe(this) {
            it?.let {
                mViewModel.mAlexaLinkStateCache = it.link_status
                gotoAlexaLink()
                // Posting null resets the value, and the null check above makes this observer
                // ignore that reset.
                mViewModel.mAlexaLinkStateMD.postValue(null)
            }
        }
        mViewModel.mUserProtocolUrlMD.observe(this) {
            it?.let {
                ActivityJumpUtil.startWebActivity(it, getString(R.string.hs_protocol_user_protocol))
                mViewModel.mUserProtocolUrlMD.postValue(null)
            }
        }
        mViewModel.mPrivacyProtocolUrlMD.observe(this) {
            it?.let {
                ActivityJumpUtil.startWebActivity(
                    it,
                    getString(R.string.hs_protocol_private_protocol)
                )
                mViewModel.mPrivacyProtocolUrlMD.postValue(null)
            }
        }
    }

    private fun gotoAlexaLink() {
        // Only a cached status of exactly "1" counts as linked. Any other value, including null,
        // shows the privacy dialog first.
        if (mViewModel.mAlexaLinkStateCache == "1") {
            findNavController().navigate(R.id.action_smartAssistantListFragment_to_smartAssociatedFragment)
        } else {
            UserExperiencePlanDialog.newInstance(this)
                .setTitle(getString(R.string.hs_privacy_notice))
                .setContent(String.format(getString(R.string.hs_alexa_privacy_desc_android), "SV360"))
                .setCancelContent(getString(R.string.hs_disagree))
                .setProtocolLinkEnable()
                .show(childFragmentManager, "")
        }
    }

    /**
     * Agreeing leads to the unassociated screen. Disagreeing leaves the user on this list.
     */
    override fun onListener(agree: Boolean) {
        if (agree) {
            findNavController().navigate(R.id.action_smartAssistantListFragment_to_smartUnAssociatedFragment)
        }
    }

    /**
     * Index 0 requests the user protocol URL and any other index requests the privacy one. The
     * result comes back through the observers above, which open it in a web page.
     */
    override fun onClick(index: Int) {
        if (index == 0) {
            mViewModel.getUseProtocol()
        } else {
            mViewModel.getPrivacyProtocol()
        }
    }
}
