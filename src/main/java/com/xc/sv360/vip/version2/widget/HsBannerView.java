/*
 * Shows cloud packages as a ViewPager carousel with an HsIndicatorView, and reports the current
 * page through the tag adapter's SelectCallback. setPackages must be given a non-empty list to
 * install the adapter, the page transformer and the dot count, and it then reports page 0. Every
 * page change, whether from a swipe or from seekTo, goes through onPageChange. onPageChange passes
 * the package's version id to the callback and colors the indicator's selected bar by that id.
 * Swipes report with toast true, and seekTo reports with toast false.
 */
package com.xc.sv360.vip.version2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hs.smart.bean.cloud.HsLargeClassCloudPackage;
import com.xc.sv360.vip.R;
import com.xc.sv360.vip.version2.HsCustomTransformer;
import com.xc.sv360.vip.version2.adapter.HsPackageTagAdapter;

import java.util.List;

public class HsBannerView extends FrameLayout {

    private ViewPager mViewPager;
    private HsIndicatorView mIndicatorView;
    private HsPackageTagAdapter.SelectCallback mSelectCallback;
    /**
     * Null until setPackages receives a non-empty list. While it is null, onPageChange reports
     * version 1 and uses a fixed indicator color.
     */
    private List<HsLargeClassCloudPackage> mPackages;

    public HsBannerView(@NonNull Context context) {
        this(context, null);
    }

    public HsBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HsBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HsBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public boolean isLegalIndex(int index) {
        return mPackages != null && !mPackages.isEmpty() && index >= 0 && index < mPackages.size();
    }

    /**
     * When the page actually changes, the pager listener has already reported it with toast true.
     * The callback therefore receives the same position twice, the last time with toast false. The
     * position is not checked; mPackages.get throws for an index outside isLegalIndex.
     */
    public void seekTo(int position) {
        mViewPager.setCurrentItem(position,true);
        onPageChange(position, false);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the returned view is this FrameLayout, and the lookups search
        // the inflated children.
        View view = inflater.inflate(R.layout.layout_banner, this, true);
        mViewPager = view.findViewById(R.id.bannerViewpager);
        mIndicatorView = view.findViewById(R.id.bannerIndicator);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onPageChange(position,true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The indicator reserves slot 0 as an empty edge slot, so page 0 maps to slot 1.
     */
    private void onPageChange(int position, boolean toast) {
        if (mSelectCallback != null) {
            if (mPackages != null) {
                mSelectCallback.onTagChange(position,mPackages.get(position).getVersion_id(),toast);
            } else {
                mSelectCallback.onTagChange(position,1,toast);
            }
        }
        if (mPackages != null) {
            mIndicatorView.selectPoint(position + 1,getColorByType(mPackages.get(position).getVersion_id()));
        } else {
            mIndicatorView.selectPoint(position + 1,getContext().getColor(R.color.packageDescColor1));
        }
    }

    /**
     * Version ids 1 to 3 have their own bar colors. Any other id, including 4, uses color 4.
     */
    private int getColorByType(int versionId) {
        switch (versionId) {
            case 1:
                return getContext().getColor(R.color.packageSlidColor1);
            case 2:
                return getContext().getColor(R.color.packageSlidColor2);
            case 3:
                return getContext().getColor(R.color.packageSlidColor3);
            default:
                return getContext().getColor(R.color.packageSlidColor4);
        }
    }

    public void setSelectCallback(HsPackageTagAdapter.SelectCallback callback) {
        this.mSelectCallback = callback;
    }

    public void setPackages(List<HsLargeClassCloudPackage> data) {
        // An empty list is ignored and the previous adapter and dot count stay in place.
        if (data.isEmpty()) return;
        this.mPackages = data;
        mViewPager.setAdapter(new BannerAdapter(getContext(),data));
        // Passing true makes the pager draw pages in reverse order. Turning off padding clipping
        // lets neighbouring pages show inside the pager's padding.
        mViewPager.setPageTransformer(true,new HsCustomTransformer());
        mViewPager.setClipToPadding(false);
        mIndicatorView.setPointCount(data.size());
        // The pager fires no onPageSelected for the initial page, so page 0 is reported here,
        // together with its indicator color.
        onPageChange(0, true);
    }

    /**
     * Each page view is inflated fresh and nothing is recycled. The view itself serves as the page
     * key, so isViewFromObject is an identity check.
     */
    public static class BannerAdapter extends PagerAdapter {

        private final Context mContext;
        private final List<HsLargeClassCloudPackage> mPackages;

        public BannerAdapter(Context context, List<HsLargeClassCloudPackage> data) {
            this.mContext = context;
            this.mPackages = data;
        }

        @Override
        public int getCount() {
            return mPackages == null ? 0 : mPackages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent, so the layout root's layout attributes are dropped. The
            // container then supplies its own when the view is added below.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.pager_item, null);
            ConstraintLayout cloudTypeBg = itemView.findViewById(R.id.cloudTypeBg);
            HsLargeClassCloudPackage cloudPackage = mPackages.get(position);
            // Version ids 1 to 3 pick their own background, and every other id gets the last one.
            switch (cloudPackage.getVersion_id()) {
                case 1:
                    cloudTypeBg.setBackground(mContext.getDrawable(R.mipmap.bg_cloud_service_base));
                    break;
                case 2:
                    cloudTypeBg.setBackground(mContext.getDrawable(R.mipmap.bg_cloud_service_24));
                    break;
                case 3:
                    cloudTypeBg.setBackground(mContext.getDrawable(R.mipmap.bg_cloud_service_4g));
                    break;
                default:
                    cloudTypeBg.setBackground(mContext.getDrawable(R.mipmap.bg_cloud_service_ai));
                    break;
            }
            TextView cloudTypeTitle = itemView.findViewById(R.id.cloudTypeTitle);
            cloudTypeTitle.setTextColor(getTitleColor(cloudPackage.getVersion_id()));
            cloudTypeTitle.setText(cloudPackage.getVersion_name());
            TextView cloudDesc1Tv = itemView.findViewById(R.id.cloudDesc1Tv);
            TextView cloudDesc2Tv = itemView.findViewById(R.id.cloudDesc2Tv);
            cloudDesc1Tv.setTextColor(getDescColor(cloudPackage.getVersion_id()));
            cloudDesc2Tv.setTextColor(getDescColor(cloudPackage.getVersion_id()));
            cloudDesc1Tv.setText(cloudPackage.getVersion_des_one());
            cloudDesc2Tv.setText(cloudPackage.getVersion_des_two());

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added for this position.
            container.removeView((View)object);
        }

        /**
         * Ids 1 to 4 map to their own title color, and any other id falls back to color 1.
         * getColorByType falls back to color 4 instead.
         */
        private int getTitleColor(int versionId) {
            if (versionId == 1) {
                return mContext.getColor(R.color.packageTitleColor1);
            } else if (versionId == 2) {
                return mContext.getColor(R.color.packageTitleColor2);
            } else if (versionId == 3) {
                return mContext.getColor(R.color.packageTitleColor3);
            } else if (versionId == 4) {
                return mContext.getColor(R.color.packageTitleColor4);
            } else {
                return mContext.getColor(R.color.packageTitleColor1);
            }
        }

        /**
         * Uses the same id mapping and fallback to color 1 as getTitleColor.
         */
        private int getDescColor(int versionId) {
            if (versionId == 1) {
                return mContext.getColor(R.color.packageDescColor1);
            } else if (versionId == 2) {
                return mContext.getColor(R.color.packageDescColor2);
            } else if (versionId == 3) {
                return mContext.getColor(R.color.packageDescColor3);
            } else if (versionId == 4) {
                return mContext.getColor(R.color.packageDescColor4);
            } else {
                return mContext.getColor(R.color.packageDescColor1);
            }
        }
    }
}
