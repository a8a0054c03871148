/*
 * Shows the accounts a device is already shared with and lets the user choose a sharing method:
 * phone number, email or QR code. The view model is scoped to the activity, so the values set here
 * (mFriend, mShareType, canRefresh) stay in the same instance when the user moves to the next
 * screens of the flow. initView registers the fragment result listeners, wires the list and click
 * handlers, starts observing mSharedFriend and then loads the list. Results sent back by other
 * screens either open the QR screen, reload the list, or remove a deleted member from the list in
 * place.
 */
package com.xc.sv360.devicesetting.share

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsFriend
import com.hs.smart.util.MultiLanguageUtil
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentDeviceShareModeBinding
import kotlinx.coroutines.launch

class HsDeviceShareModeFragment :
    BaseMVVMFragment<HsDeviceShareViewModel, FragmentDeviceShareModeBinding>() {

    private val mSharedFriendAdapter = HsSharedAccountAdapter()


    override fun createViewModel(owner: ViewModelStoreOwner): HsDeviceShareViewModel {
        // The activity is passed instead of the given owner, so every fragment of this activity
        // that does the same gets the same view model instance.
        return super.createViewModel(requireActivity())
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_device_share_mode
    }

    override fun initView(){
        // The listeners are registered before any navigation, so results sent by screens opened
        // from here reach this fragment when it is shown again.
        registerFragmentResult()
        mViewBinding?.apply {
            viewModel = mViewModel
            recyclerView.adapter = mSharedFriendAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

            mSharedFriendAdapter.setOnItemClickListener {hsFriend->
                mViewModel.mFriend = hsFriend
                // The hub route passes no bundle, so the chosen friend reaches it only through
                // mFriend set above; other devices also get the friend under "FRIEND".
                if (mViewModel.mDevice?.isHub() == true) {
                    findNavController().navigate(R.id.hsSmartHubShareDetailFragment)
                } else {
                    val bundle = bundleOf("FRIEND" to hsFriend)
                    findNavController().navigate(R.id.hsDeviceShareDetailFragment, bundle)
                }
            }

            // Phone-number sharing is offered only when the system language is Chinese; otherwise
            // only email and QR code remain.
            if (MultiLanguageUtil.currentSystemLanguageIsZh()) {
                llShareByPhoneNumber.visibility = View.VISIBLE
                llShareByPhoneNumber.setOnClickListener {
                    // Phone (1) and email (2) open the same input screen, so mShareType is the
                    // only value set here that tells the two apart.
                    mViewModel.mShareType = 1
                    findNavController().navigate(R.id.action_hsDeviceShareModeFragment_to_hsDeviceShareInputAccountFragment)
                }
            } else {
                llShareByPhoneNumber.visibility = View.GONE
            }


            llShareByEmail.setOnClickListener {
                mViewModel.mShareType = 2
                findNavController().navigate(R.id.hsDeviceShareInputAccountFragment)
            }

            llShareByQrCode.setOnClickListener {
                mViewModel.mShareType = 3
                mViewModel.canRefresh = true

                if (mViewModel.mDevice?.isHub() == true) {
                    findNavController().navigate(R.id.hsSmartHubShareSelectChannelFragment)
                } else {
                    findNavController().navigate(R.id.hsDeviceShareQrCodeFragment)
                }
            }

            shareDeviceRefreshView.setOnRefreshListener {
                mViewModel.querySharedFriends()
            }
            initViewModel()
            // initViewModel runs before the query so the observer is already attached when the
            // list arrives.
            mViewModel.querySharedFriends()
        }
    }

    private fun registerFragmentResult() {
        setFragmentResultListener("HsDeviceShareByQrCodeFragment") { _, bundle->
            if ( bundle.getBoolean("HsDeviceShareByQrCodeFragment")) {
                launch {
                    findNavController().navigate(R.id.hsDeviceShareByQrCodeFragment)
                }
            }
        }

        //请求共享 页面返回刷新数据
        setFragmentResultListener("SHARE_FRIEND_RESULT") { requestKey, bundle->
            if (requestKey == "SHARE_FRIEND_RESULT" && bundle.getBoolean("SHARE_FRIEND_RESULT")) {
                mViewModel.querySharedFriends()
            }
        }

        //删除共享成员
        setFragmentResultListener("DELETE_SHARE") { requestKey, bundle ->
            if (requestKey == "DELETE_SHARE") {
                // The deleted member is removed locally instead of reloading: every entry with the
                // same user_id is dropped, so three members with one match leave two, and that
                // size becomes the new count.
                bundle.getParcelable<HsFriend>("DELETE_SHARE")?.let {sharedFriend->
                    val data = mSharedFriendAdapter.currentList.toMutableList()
                    val mutableList = data.mapNotNull { friend ->
                        if (friend.user_id != sharedFriend.user_id) {
                            friend
                        }else {
                            null
                        }
                    }.toMutableList()

                    //计数器减一
                    mViewModel.mSharedFriendNumber = mutableList.size
                    mSharedFriendAdapter.submitList(mutableList)
                }
            }
        }
    }

    private fun initViewModel() {
        mViewModel.mSharedFriend.observe(this) {
            if (it != null) {
                mViewBinding?.shareDeviceRefreshView?.setRefreshing(false)
                mSharedFriendAdapter.submitList(it)
                // The list is reset to null once used, and the check above skips null. The
                // activity-scoped LiveData would otherwise hand the old list to a new observer
                // when this screen is opened again.
                mViewModel.mSharedFriend.postValue(null)
            }
        }
    }
}
