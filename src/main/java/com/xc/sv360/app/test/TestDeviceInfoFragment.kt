/*
 * Shows device and push details in a RecyclerView and copies a row's content to the clipboard when
 * it is tapped. The rows are brand, model, CPU on Android 12 and above, API level, the Android ID
 * from UserUtil, the JPush token and the vendor push token. initView calls getDeviceInfo. That
 * method fills mList, attaches mAdapter with a vertical LinearLayoutManager, and submits the list.
 * The adapter treats two rows as the same only when both fields match.
 */
package com.xc.sv360.app.test

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.iot.ilop.herospeed.HSApplication
import com.fenlenia.lsapp.bitdogbro.databinding.FragmentDeviceInfoTestBinding
import com.fenlenia.lsapp.bitdogbro.databinding.ItemDeviceInfoTestBinding
import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.base.BaseViewModel
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.UserUtil
import com.xc.sv360.R
import com.xc.sv360.push.HsJPush

class TestDeviceInfoFragment : BaseMVVMFragment<BaseViewModel, FragmentDeviceInfoTestBinding>() {

    override fun getLayoutId() = R.layout.fragment_device_info_test

    inner class TestDeviceInfoViewHolder(val binding: ItemDeviceInfoTestBinding) :
        RecyclerView.ViewHolder(binding.root)

    val mAdapter = TestDeviceInfoAdapter()

    inner class TestDeviceInfoAdapter :
        HsCommonListAdapter<TestDeviceInfoBean, TestDeviceInfoViewHolder>() {
            /**
             * Identity uses the same test as content, so a row whose text changes is diffed as a
             * removal plus an insertion rather than an update.
             */
            override fun areItemTheSame(
                oldItem: TestDeviceInfoBean,
                newItem: TestDeviceInfoBean
            ): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.content == newItem.content
            }

            override fun areContentTheSame(
                oldItem: TestDeviceInfoBean,
                newItem: TestDeviceInfoBean
            ): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.content == newItem.content
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): TestDeviceInfoViewHolder {
                // The binding is inflated without a parent, so the item root's XML layout
                // parameters are dropped and the LayoutManager's default parameters apply.
                return TestDeviceInfoViewHolder(
                    ItemDeviceInfoTestBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }

            override fun onBindViewHolder(holder: TestDeviceInfoViewHolder, position: Int) {
                val item = getItem(position)
                holder.binding.tvTitle.text = item.title
                holder.binding.tvContent.text = item.content
                // The click reads the row through bindingAdapterPosition when it happens, so a
                // recycled holder copies the row it currently shows, not the one it was first
                // bound to.
                holder.binding.root.setOnClickListener {
                    val clipboard = HSApplication.ctx
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    if (clipboard != null) {
                        // Only space characters are removed, so "AB CD" is copied as "ABCD" and
                        // other whitespace stays.
                        val clipContent = getItem(holder.bindingAdapterPosition).content
                            .replace(" ", "")

                        val clip = ClipData.newPlainText("label", clipContent)
                        clipboard.setPrimaryClip(clip)
                        ToastUtils.showToast(
                            HSApplication.ctx,
                            HSApplication.ctx.getString(
                                R.string.hs_copysuccess
                            ),
                            0
                        )
                    }
                }
            }
        }

    override fun initView() {
        getDeviceInfo()
    }

    val mList = mutableListOf<TestDeviceInfoBean>()

    @SuppressLint("NotifyDataSetChanged", "MissingPermission")
    private fun getDeviceInfo() {
        val brand = TestDeviceInfoBean("品牌", Build.BRAND)
        mList.add(brand)
        val model = TestDeviceInfoBean("型号", Build.MODEL)
        mList.add(model)
        // Build.SOC_MODEL exists only from API 31, so the list has 6 rows below that level and 7
        // from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hsSOC = TestDeviceInfoBean("CPU", Build.SOC_MODEL)
            mList.add(hsSOC)
        }
        val apiLevel = TestDeviceInfoBean("API Level", Build.VERSION.SDK_INT.toString())
        mList.add(apiLevel)
        val uuid = TestDeviceInfoBean("UUID", UserUtil.getOnlyAndroidId(requireContext()))
        mList.add(uuid)
        // A missing token is shown as an empty content string rather than leaving the row out.
        val hsToken = TestDeviceInfoBean("极光ID", HsJPush.getToken(requireContext()) ?: "")
        mList.add(hsToken)
        val hashToken = TestDeviceInfoBean(
            "厂商通道Token",
            HsDeviceCaches.osChannelPushToken ?: ""
        )
        mList.add(hashToken)
        // If the binding is null, the rows are still added to mList but no adapter is attached and
        // nothing is shown.
        mViewBinding?.apply {
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            // The list is submitted only after the adapter and layout manager are set, so the
            // first diff result is laid out straight away.
            mAdapter.submitList(mList)
        }
    }

}
