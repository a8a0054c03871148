/*
 * Abstract banner adapter that keeps the data list and maps each adapter position to a data index
 * through BannerUtils.getRealPosition. The subclass supplies view creation and binding through
 * onCreateHolder and onBindView. The value from setIncreaseCount is shared state: getItemCount and
 * getRealPosition both read it.
 */
package com.hs.smart.view

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils

abstract class LongSeBannerAdapter<T, VH : RecyclerView.ViewHolder>(
    val context: FragmentActivity,
    var mDatas: List<T>
) : RecyclerView.Adapter<VH>(), IBaseViewHolder<T, VH> {
    protected var mOnBannerListener: OnBannerListener<T>? = null
    private var mViewHolder: VH? = null
    private var increaseCount = 0


    /**
     * Only replaces the list, the same as setDatas.
     */
    fun MessageDetailViewPagerAdapter(datas: List<T>) {
        setDatas(datas)
    }

    /**
     * Does not notify the adapter, so the caller must refresh the views itself.
     */
    fun setDatas(datas: List<T>) {
        mDatas = datas
    }

    fun getData(position: Int): T {
        return mDatas[position]
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Keeps the last bound holder, which viewHolder returns.
        mViewHolder = holder
        val realPosition = getRealPosition(position)
        onBindView(holder, mDatas.get(realPosition), realPosition, getRealCount(), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateHolder(parent, viewType) as VH
    }

    /**
     * Extra items are added only when there are two or more data items. For example, 3 items with
     * increaseCount 2 give 5, while 1 item gives 1.
     */
    override fun getItemCount(): Int {
        return if (getRealCount() > 1) {
            getRealCount() + increaseCount
        } else {
            getRealCount()
        }
    }

    fun getRealCount(): Int {
        return mDatas.size
    }

    fun getRealPosition(position: Int): Int {
        // The flag is true only when increaseCount is exactly 2.
        return BannerUtils.getRealPosition(increaseCount == 2, position, getRealCount())
    }

    fun setOnBannerListener(listener: OnBannerListener<T>) {
        mOnBannerListener = listener
    }

    val viewHolder: VH?
        get() = mViewHolder

    fun setIncreaseCount(increaseCount: Int) {
        this.increaseCount = increaseCount
    }

}
