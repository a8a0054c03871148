/*
 * Shows a searchable country list that sets the country for sign-up or for completing a logged-in
 * account, optionally preselecting one from the device location. The fragment shares an
 * activity-scoped HsAccountViewModel: initViewModel observes mCountryListMD, builds the adapter
 * once and feeds each emitted list to it, while the search box, letter sidebar, row taps and the
 * locate callback all write mSelectedCountry and then rebind rows through the adapter. Location
 * runs only after ACCESS_FINE_LOCATION is granted and the original country list is loaded;
 * onPermissionGranted fetches the list first when it is empty. LiveData values are reset to null
 * after use, so observers react once per emission.
 */
package com.hs.account.country

import android.Manifest
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hs.account.HsAccountViewModel
import com.hs.account.R
import com.hs.account.databinding.ActivityHsCountryListBinding
import com.hs.account.databinding.HsItemCountryBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.response.LongSeCountry
import com.hs.smart.log.LogUtils
import com.hs.smart.util.JumpPermissionUtils
import com.hs.smart.util.SPUtils
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.location.LongSeLocateTask
import com.hs.smart.util.location.LongSeLocationUtil

import java.util.Locale

class HsCountryListFragment : BaseMVVMFragment<HsAccountViewModel, ActivityHsCountryListBinding>() {


    /**
     * True while the fragment writes a country name into the search box itself, so onTextChanged
     * skips filtering for that write.
     */
    private var mManualSetText = false
    /**
     * Created on the first startLocation call and reused afterwards; stopped and cleared in
     * onDestroy.
     */
    private var locateTask: LongSeLocateTask? = null
    /**
     * Built lazily by the first non-null country list in initViewModel and never replaced after
     * that.
     */
    private var mAdapter: HsCountryListAdapter? = null
    /**
     * Index of mSelectedCountry in the last emitted list; -1 means no match has been found yet.
     */
    private var defaultPosition = -1

    override fun createViewModel(owner: ViewModelStoreOwner): HsAccountViewModel {
        // Passes the host activity instead of the fragment as the store owner, so this fragment
        // uses the same view model instance as the activity's other screens.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.activity_hs_country_list

    override fun initView() {

        mViewBinding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Toggles the clear icon on every change, but filters only on user edits; the keyword
            // is lowercased with the default locale before filtering.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty() && s.isNotEmpty()) {
                    mViewBinding?.ivLocationClear?.visibility = View.VISIBLE
                } else {
                    mViewBinding?.ivLocationClear?.visibility = View.GONE
                }
                if (mManualSetText) {
                    return
                }
                mViewModel.filterByKeywords(s.toString().lowercase(Locale.getDefault()))
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Scrolls to the first row whose areaName equals the touched letter; if no row matches,
        // the list does not move. The big letter overlay stays until the finger is released.
        mViewBinding?.countryLetterListView?.setOnTouchingLetterChangedListener { s ->
            LogUtils.d("当前选择：$s")
            mViewBinding?.tvAlphabet?.text = s
            val adapter = mAdapter ?: return@setOnTouchingLetterChangedListener
            val list = adapter.getData()
            for (i in list.indices) {
                if (list[i].areaName == s) {
                    mViewBinding?.recyclerView?.scrollToPosition(i)
                    return@setOnTouchingLetterChangedListener
                }
            }
        }
        mViewBinding?.countryLetterListView?.setOnReleaseListener {
            mViewBinding?.tvAlphabet?.text = ""
        }

        mViewBinding?.ivLocation?.setOnClickListener {
            showLocationPermissionDialog()
        }

        mViewBinding?.run {
            ivLocationClear.setOnClickListener {
                etSearch.setText("")
            }
        }
        // A true mLoginSelectedCountry uploads the chosen country, or shows a toast when none is
        // chosen; null or false marks the sign-up as confirmed and leaves the screen.
        mViewBinding?.btnComplete?.setOnClickListener {
            if (mViewModel.mLoginSelectedCountry == true) {
                //完善国家
                val selectedCountry = mViewModel.mSelectedCountry
                if (selectedCountry != null) {
                    //上传国家，更改内存账号信息
                    mViewModel.setUserCountry(mViewModel.mSelectedCountry!!.domainAbbreviation)
                } else {
                    ToastUtils.showToast(
                        requireActivity(),
                        getString(R.string.hs_login_select_country_reason),
                        Toast.LENGTH_SHORT
                    )
                }
            } else {
                mViewModel.confirmSingUp = true
                findNavController().popBackStack()
            }
        }

        // 设置左侧点击事件
        mViewBinding?.titleView?.setLeftButtonOnClickListener {
            findNavController().popBackStack()
        }

        // The flag is set before the observers are attached, so it is already set when the first
        // list reaches the observer.
        mViewModel.formSelectCountry = true
        initViewModel()
        // With no country chosen yet, the permission explanation is shown at once; agreeing either
        // locates directly, opens system settings after an earlier refusal, or asks for the
        // permission.
        if (mViewModel.mSelectedCountry == null) {
            showDialog(getString(R.string.hs_permission_title),
                getString(R.string.hs_permission_desc),
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_common_agree), { _, _ ->
                    if (ActivityCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        onPermissionGranted()
                    } else {
                        if (SPUtils.getInstance(requireContext())
                                .getBoolean("hasRejectRequestLocationPermission")
                        ) {
                            JumpPermissionUtils.GoToSetting(requireActivity())
                        } else {
                            requestLocationPerMission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                    }

                })
        }

    }

    /**
     * Registered as a property initializer because the activity result API must be registered
     * before the fragment is started; the stored flag sends later attempts to settings after a
     * refusal.
     */
    private val requestLocationPerMission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                SPUtils.getInstance(requireContext())
                    .put("hasRejectRequestLocationPermission", false)
                onPermissionGranted()
            } else {
                // 权限被拒绝，记录状态
                SPUtils.getInstance(requireContext())
                    .put("hasRejectRequestLocationPermission", true)
            }
        }


    /**
     * Location matching needs mOriginalCountryList, so when it is empty a one-shot observer waits
     * for the first non-null list, removes itself, starts locating and resets the value; otherwise
     * locating starts at once.
     */
    private fun onPermissionGranted() {
        //需要判断数据是否已经加载好。
        if (mViewModel.mOriginalCountryList.isEmpty()) {
            //等待加载
            mViewModel.mCountryListMD.observe(this, object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    if (value != null) {
                        // Removing the observer inside onChanged keeps it from firing again when
                        // onResume fetches the list later.
                        mViewModel.mCountryListMD.removeObserver(this)
                        startLocation()
                        // Resetting to null stops LiveData from replaying this list to observers
                        // added later; initViewModel's observer gets the same value and resets it
                        // too.
                        mViewModel.mCountryListMD.postValue(null)
                    }
                }
            })
            mViewModel.getCountryList()
        } else {
            startLocation()
        }

    }


    /**
     * Called from the location icon; unlike the startup path, it locates without a dialog when the
     * permission is already granted.
     */
    private fun showLocationPermissionDialog() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onPermissionGranted()
        } else {
            // The refusal flag is read before the dialog opens, so the choice between settings and
            // a new request uses the state at tap time.
            val hasReject = SPUtils.getInstance(requireContext())
                .getBoolean("hasRejectRequestLocationPermission")


            showDialog(getString(R.string.hs_permission_title),
                getString(R.string.hs_permission_desc),
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_common_agree), { _, _ ->
                    if (hasReject) {//已经拒绝，跳转设置
                        JumpPermissionUtils.GoToSetting(requireActivity())
                    } else {
                        // 第一次拒绝，可以继续请求权限
                        requestLocationPerMission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }

                })
        }

    }

    override fun onResume() {
        super.onResume()
        // Writes the chosen country's name back into the search box without filtering, then
        // reloads the list on every resume.
        mViewModel.mSelectedCountry?.apply {
            mManualSetText = true
            mViewBinding?.etSearch?.setText(areaName)
            mManualSetText = false
        }
        mViewModel.getCountryList()
    }

    /**
     * Rows whose isoCode is null get no checkbox and no click handler; every other row shows a
     * checked or unchecked box by comparing its isoCode with mSelectedCountry.
     */
    inner class HsCountryListAdapter(
        private val viewModel: HsAccountViewModel,
        private val fragment: HsCountryListFragment
    ) : RecyclerView.Adapter<HsCountryListAdapter.HsCountryListViewHolder>() {
        var mCountryList: List<LongSeCountry> = ArrayList<LongSeCountry>()
        fun getData(): List<LongSeCountry> {
            return mCountryList
        }

        /**
         * Items match by isoCode, and a new item flagged invalid counts as changed, so calling
         * this with the same list rebinds only the flagged rows. For example, resubmitting [A, B,
         * C] with only B flagged dispatches one change, for B.
         */
        fun submitData(newList: List<LongSeCountry>) {
            val diffCallback = object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return mCountryList.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return mCountryList[oldItemPosition].isoCode == newList[newItemPosition].isoCode
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return !newList[newItemPosition].invalid

                }

            }
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // The list is swapped only after calculateDiff, because the callback reads
            // mCountryList as the old list.
            mCountryList = newList
            diffResult.dispatchUpdatesTo(this)
        }

        private var mLastSelectedPos = 0
        /**
         * Only triggers a rebind of the new and previous rows; the checkmark itself comes from
         * mSelectedCountry. Going from 0 to 5 rebinds rows 5 and 0.
         */
        fun updateSelection(selection: Int) {
            val last = mLastSelectedPos
            mLastSelectedPos = selection
            notifyItemChanged(mLastSelectedPos)
            notifyItemChanged(last)
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): HsCountryListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = HsItemCountryBinding.inflate(inflater, parent, false)
            return HsCountryListViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return mCountryList.size
        }

        override fun onBindViewHolder(
            holder: HsCountryListViewHolder,
            position: Int
        ) {
            // The position captured here is reused by the click listener to record the tapped row.
            holder.bindingAdapterPosition.let { currentPos ->
                val data = mCountryList[currentPos]
                holder.itemViewBinding.tvCountryName.text = data.areaName
                holder.itemViewBinding.cCode.text = data.code
                if (data.isoCode != null) {
                    holder.itemViewBinding.ivSelect.visibility = View.VISIBLE
                    holder.itemViewBinding.ivSelect.let {
                        it.setImageResource(if (data.isoCode == this@HsCountryListFragment.mViewModel.mSelectedCountry?.isoCode) com.hs.account.R.drawable.ic_hs_common_single_checked else com.hs.account.R.drawable.ic_checkbox_unchecked)
                    }
                    holder.itemViewBinding.root.setOnClickListener {
                        // With registration method 1, a country whose supportSms is null or not 1
                        // opens a dialog before any selection; every other case selects the tapped
                        // row directly.
                        if (viewModel.registrationMethod == 1) {
                            if (data.supportSms == null || data.supportSms != 1) {
                                // The dialog has one button, "switch", whose confirm callback
                                // restores defaultPosition and keeps the current selection. The
                                // cancel callback still selects the tapped country.
                                fragment.showDialog(
                                    "",
                                    fragment.requireActivity()
                                        .getString(R.string.hs_not_supported_in_region),
                                    "",
                                    getString(R.string.hs_common_switch),
                                    { _, _ ->
                                        data.invalid = true
                                        // The previous and tapped countries are both flagged
                                        // invalid so that the following submitData rebinds both
                                        // rows and moves the checkmark.
                                        this@HsCountryListFragment.mViewModel.mSelectedCountry?.invalid = true
                                        this@HsCountryListFragment.mViewModel.mSelectedCountry =
                                            data
                                        mManualSetText = true
                                        mViewBinding?.etSearch?.setText(data.areaName)
                                        mManualSetText = false

                                        this.mLastSelectedPos = currentPos
                                        submitData(this.mCountryList)
                                    }, { _, _ ->
                                        data.invalid = true
                                        this@HsCountryListFragment.mViewModel.mSelectedCountry?.invalid = true
                                        // This branch leaves mSelectedCountry unchanged and points
                                        // mLastSelectedPos back at defaultPosition before
                                        // rebinding the flagged rows.
                                        this.mLastSelectedPos =
                                            this@HsCountryListFragment.defaultPosition
                                        submitData(this.mCountryList)
                                    })
                            } else {
                                // Selection order: flag both rows, store the country, write its
                                // name without filtering, record the row, then rebind through the
                                // diff.
                                data.invalid = true
                                this@HsCountryListFragment.mViewModel.mSelectedCountry?.invalid = true
                                this@HsCountryListFragment.mViewModel.mSelectedCountry =
                                    data
                                mManualSetText = true
                                mViewBinding?.etSearch?.setText(data.areaName)
                                mManualSetText = false
                                this.mLastSelectedPos = currentPos
                                submitData(this.mCountryList)
                            }
                        } else {
                            data.invalid = true
                            this@HsCountryListFragment.mViewModel.mSelectedCountry?.invalid = true
                            this@HsCountryListFragment.mViewModel.mSelectedCountry =
                                data
                            mManualSetText = true
                            mViewBinding?.etSearch?.setText(data.areaName)
                            mManualSetText = false
                            this.mLastSelectedPos = currentPos
                            submitData(this.mCountryList)
                        }

                    }
                } else {
                    holder.itemViewBinding.ivSelect.visibility = View.GONE
                }
            }
        }


        inner class HsCountryListViewHolder(
            val itemViewBinding: HsItemCountryBinding
        ) : RecyclerView.ViewHolder(itemViewBinding.root)
    }

    /**
     * Binds the view model to the layout and attaches the two observers that drive the list and
     * the country upload.
     */
    private fun initViewModel() {
        mViewBinding?.viewModel = mViewModel
        mViewModel.mCountryListMD.observe(this) {
            if (it != null) {
                if (mAdapter == null) {
                    mAdapter = HsCountryListAdapter(mViewModel, this)
                    mViewBinding?.recyclerView?.adapter = mAdapter
                    mViewBinding?.recyclerView?.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                }
                // The sidebar keeps its previous letters when the view model returns none for this
                // list.
                val sidebarChars = mViewModel.getSideBarTxt(it)
                if (sidebarChars.isNotEmpty()) {
                    mViewBinding?.countryLetterListView?.setB(sidebarChars.toTypedArray())
                }

                mAdapter?.submitData(it)
                // Finds the chosen country in the new list by isoCode; when no position is known
                // it clears the selection, otherwise it scrolls to that row and rebinds it.
                val mSelectedCountry = mViewModel.mSelectedCountry
                if (mSelectedCountry != null) {
                    for (i in it.indices) {
                        if (it[i].isoCode == mSelectedCountry.isoCode) {
                            defaultPosition = i
                            break
                        }
                    }
                }
                if (defaultPosition != -1) {
                    mViewBinding?.recyclerView?.scrollToPosition(defaultPosition)
                    mAdapter?.updateSelection(defaultPosition)
                } else {
                    mViewModel.mSelectedCountry = null
                }
                // Resets the value so a new observer, such as the one in onPermissionGranted, does
                // not receive this list again.
                mViewModel.mCountryListMD.postValue(null)
            }
        }
        // After the upload returns a country, the logged-in account info is updated in memory and
        // pushed through mLogin; nothing changes when no account info is held.
        mViewModel.mSetUserCountryMD.observe(this) {
            if (it != null) {

                val mLoginAccountInfo = mViewModel.mLoginAccountInfo
                if (mLoginAccountInfo != null) {
                    mLoginAccountInfo.country = it
                    mViewModel.mLogin.postValue(mLoginAccountInfo)
                }
                mViewModel.mSetUserCountryMD.postValue(null)
            }
        }
    }

    /**
     * Shows progress, creates the locate task once using mOriginalCountryList, and starts
     * locating; success and failure both dismiss the progress dialog.
     */
    private fun startLocation() {
        showProgressDialog()
        val originalCountryList = mViewModel.mOriginalCountryList
        if (locateTask == null) {
            locateTask = LongSeLocateTask(requireContext(),
                originalCountryList,
                object : LongSeLocateTask.LocateHandler.OnLocationListener {
                    override fun onSuccessLocate(longSeCountry: LongSeCountry?) {
                        dismissProgressDialog()
                        // A located country clears the filter, writes its name into the search box
                        // without filtering, and selects its row.
                        longSeCountry?.also {
                            mViewModel.filterByKeywords("")
                            mManualSetText = true
                            mViewBinding?.etSearch?.setText(it.areaName)
                            mManualSetText = false

                            mAdapter?.let { adapter ->
                                var fixPosition: Int? = null
                                // The row index comes from mOriginalCountryList, so it lines up
                                // with the adapter's rows only when the adapter shows that full
                                // list.
                                for (index in 0 until mViewModel.mOriginalCountryList.size) {
                                    if (it.isoCode == mViewModel.mOriginalCountryList[index].isoCode) {
                                        fixPosition = index
                                        mViewModel.mSelectedCountry = it
                                        break
                                    }
                                }
                                // A located country missing from the list leaves the current
                                // selection and scroll position as they are.
                                fixPosition ?: return@let
                                adapter.updateSelection(fixPosition)
                                mViewBinding?.recyclerView?.scrollToPosition(fixPosition)
                            }
                        }
                    }

                    override fun onFailLocate() {
                        dismissProgressDialog()
                    }

                    override fun onContinuedLocate() {

                    }

                })
        }
        showProgressDialog()
        locateTask?.startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the task and cancels any pending location request, so no callback runs after the
        // fragment is destroyed.
        locateTask?.stopLocation()
        locateTask = null
        LongSeLocationUtil.cancelLocating()
    }
}
