/*
 * Shows a row of equal-width text tags, with one selected tag drawn larger on a highlighted
 * background. A tap or selectPosition moves the selection and rebinds every item. Only a tap
 * reports the change through SelectCallback, and it always passes version 0 and toast true. upData
 * swaps in a new list and resets the selection to the first tag.
 */
package com.xc.sv360.vip.version2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.smart.util.ScreenUtil;
import com.xc.sv360.vip.R;

import java.util.List;

public class HsPackageTagAdapter extends RecyclerView.Adapter<HsPackageTagAdapter.PackageTagViewHolder> {
    /**
     * Index of the highlighted tag. It is not range-checked here; isLegalIndex is available for
     * that.
     */
    private int selectPosition = 0;
    private List<String> mTagList;
    private final SelectCallback mSelectCallback;
    /**
     * Fixed at construction. Every tag width is derived from this value, not from the measured
     * RecyclerView.
     */
    private final int recyclerWidth;
    private final Context mContext;

    public HsPackageTagAdapter(int recyclerWidth, Context context, List<String> tagList, SelectCallback callback) {
        this.recyclerWidth = recyclerWidth;
        this.mContext = context;
        this.mTagList = tagList;
        this.mSelectCallback = callback;
    }

    public void upData(List<String> tagList) {
        this.mTagList = tagList;
        selectPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Unlike a tap, this only restyles the tags and does not invoke the callback.
     */
    public void selectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public boolean isLegalIndex(int index) {
        // Valid indexes run from 0 to size - 1, so an empty list yields false for every index.
        return !mTagList.isEmpty() && index >= 0 && index < mTagList.size();
    }

    @NonNull
    @Override
    public PackageTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_package_tag, parent, false);
        PackageTagViewHolder holder = new PackageTagViewHolder(recyclerWidth,view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PackageTagViewHolder holder, int position) {
        // The listener captures the bound position. Every selection change calls
        // notifyDataSetChanged, so all items rebind and the captured positions stay current.
        holder.textView.setOnClickListener(v -> {
            onClick(position);
        });
        holder.textView.setText(mTagList.get(position));
        ViewGroup.LayoutParams lp = holder.textView.getLayoutParams();
        lp.width = (int) (recyclerWidth / (float) mTagList.size());
        holder.textView.setLayoutParams(lp);
        // With 4 tags and selection 2, the lines of tags 1, 2 and 3 are hidden, and only tag 0
        // shows its line.
        if (position == selectPosition || position == selectPosition - 1 || position == mTagList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // The selected tag gets the 4.5 size, the title color and the selected background. Every
        // other tag gets 4.0, the hint color and the normal background.
        if (position == selectPosition) {
            holder.textView.setTextSize(ScreenUtil.convertSp2px(mContext,4.5f));
            holder.textView.setTextColor(mContext.getColor(R.color.hs_common_title_text));
            holder.textView.setBackground(mContext.getDrawable(R.drawable.bg_cloud_tag_selected));
        } else {
            holder.textView.setTextSize(ScreenUtil.convertSp2px(mContext,4.0f));
            holder.textView.setTextColor(mContext.getColor(R.color.hs_common_text_hint));
            holder.textView.setBackground(mContext.getDrawable(R.drawable.bg_cloud_tag_normal));
        }
    }

    @Override
    public int getItemCount() {
        return mTagList == null ? 0 : mTagList.size();
    }

    /**
     * The callback runs before the rebind, so it sees the new selectPosition already stored.
     */
    private void onClick(int position) {
        selectPosition = position;
        mSelectCallback.onTagChange(position, 0,true);
        notifyDataSetChanged();
    }

    public interface SelectCallback {
        /**
         * position is the tag index. This adapter always sends version 0, while HsBannerView sends
         * the package's version id.
         */
        void onTagChange(int position, int version, boolean toast);
    }

    public class PackageTagViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public View line;

        public PackageTagViewHolder(int width, @NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.cloudPackageTag);
            line = itemView.findViewById(R.id.cloudPackageTagLine);

            ViewGroup.LayoutParams lp = textView.getLayoutParams();
            // Each tag gets an equal share, e.g. 900 px over 4 tags gives 225 px. The width is
            // set again on every bind.
            lp.width = (int) (width / (float) mTagList.size());
            textView.setLayoutParams(lp);
        }
    }
}
