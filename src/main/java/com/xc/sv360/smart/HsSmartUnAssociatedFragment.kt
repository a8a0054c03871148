/*
 * Drives Alexa linking from the unlinked state. The bind button asks the shared view model for the
 * Amazon config; when mAmazonConfigMD delivers one, it is stored in mAmazonConfig and the
 * web-authorization screen opens. That screen writes the code, state or error into the view model
 * and pops back, so onResume here either shows failure or calls correlationAlexa. The link result
 * arrives through mAlexaLinkResultMD and switches the same layout into a success or failure state.
 */
package com.xc.sv360.smart

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.smart.base.BaseMVVMFragment
import com.xc.sv360.smart.databinding.FragmentSmartUnassociatedBinding

/**
 * Alexa not linked
 */
class HsSmartUnAssociatedFragment : BaseMVVMFragment<HsSmartAssistantViewModel, FragmentSmartUnassociatedBinding>() {

	/**
	 * The activity scope lets this screen read the fields that the web-authorization screen sets
	 * before it pops back.
	 */
	override fun createViewModel(owner: ViewModelStoreOwner): HsSmartAssistantViewModel {
		return super.createViewModel(requireActivity())
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_smart_unassociated
	}

	override fun initView() {
		initMdListener()
		mViewBinding?.apply {
			smartAssistantTitle.apply {
				setTitle("Alexa")
				setTitleBackground(R.color.color_transparent)
				setStatus(R.color.color_transparent,false)
				setLeftButtonOnClickListener {
					findNavController().popBackStack()
				}
			}
			smartBindBtn.setOnClickListener {
				mViewModel.getAmazonConfig()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		when {
			// The error is checked first, so a redirect that carries an error never reaches
			// correlationAlexa, even when code and state are also set.
			mViewModel.mAlexaAuthorizationError != null -> {
				mViewModel.mAlexaAuthorizationError = null
				onLinkFail()
			}
			mViewModel.mAlexaAuthorizationCode != null && mViewModel.mAlexaAuthorizationState != null -> {
				mViewModel.correlationAlexa(mViewModel.mAlexaAuthorizationCode,mViewModel.mAlexaAuthorizationState)
				// Clearing both fields after the call stops a later resume, for example after
				// returning from another screen, from correlating the same code again.
				mViewModel.mAlexaAuthorizationCode = null
				mViewModel.mAlexaAuthorizationState = null
			}
		}
	}

	private fun initMdListener() {
		mViewModel.apply {
			// Only non-null values act, and each handled value is reset with postValue(null) so
			// the navigation is not replayed.
			mAmazonConfigMD.observe(this@HsSmartUnAssociatedFragment) {
				if (it != null) {
					mViewModel.mAmazonConfig = it
					findNavController().navigate(R.id.action_smartUnAssociatedFragment_to_smartWebAuthorizationFragment)
					mAmazonConfigMD.postValue(null)
				}
			}
			mAlexaLinkResultMD.observe(this@HsSmartUnAssociatedFragment) {
				if (it != null) {
					// Any link_status other than "1" counts as a failed link.
					if (it.link_status == "1") {
						onLinkSuccess()
					} else {
						onLinkFail()
					}
					mAlexaLinkResultMD.postValue(null)
				}
			}
		}
	}

	private fun onLinkFail() {
		mViewBinding?.apply {
			smartLogo.setImageResource(R.drawable.ic_failure)
			smartAlexaTitle.text = getString(R.string.hs_link_failed)
			smartAlexaBindError.visibility = View.VISIBLE
			textB1.visibility = View.GONE
			smartBindBtn.text = getString(R.string.hs_NoAlarm)
			// The failure and success states both rebind this button, replacing the
			// getAmazonConfig click handler that initView set.
			smartBindBtn.setOnClickListener {
				findNavController().popBackStack()
			}
		}
	}

	private fun onLinkSuccess() {
		mViewBinding?.apply {
			smartLogo.setImageResource(R.drawable.ic_successful)
			smartAlexaTitle.text = getString(R.string.hs_alexa_linked)
			smartAlexaBindError.visibility = View.GONE
			textB1.visibility = View.VISIBLE
			smartBindBtn.text = getString(R.string.hs_common_known)
			smartBindBtn.setOnClickListener {
				findNavController().navigate(R.id.action_smartUnAssociatedFragment_to_smartAssociatedFragment)
			}
		}
	}
}
