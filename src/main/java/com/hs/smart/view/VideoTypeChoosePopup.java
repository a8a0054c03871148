/*
 * Shows a dimmed bottom popup that lists the given strings, one per row, plus a cancel button that
 * dismisses it. initAttributes sets up the window and initViews wires the list to an inner
 * adapter. The adapter reads the shared disableSectionList while binding each row. Those positions
 * are greyed out and ignore taps. Taps on the other rows report their position and string to the
 * item click listener.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitdogbro.common.R;

import java.util.ArrayList;
import java.util.List;

public class VideoTypeChoosePopup extends BaseCustomPopup {
    private Context mContext;
    private List<String> mRecordType;
    private TextView mCancel;
    private RecyclerViewForEmpty mVideoTypeRecycle;
    private ListTextAdapter mListTextAdapter;
    public ItemClickListener listener = null;
    /**
     * Zero keeps the wrap-content height. Any other value is applied only if set before
     * initAttributes runs.
     */
    private int maxHeight=0;

    /**
     * 不可点击的item
     */
    private List<Integer> disableSectionList = new ArrayList<>();

    /**
     * Copies the positions into the popup's own list. Null or empty input just clears it. Rows
     * already bound are not refreshed by this call.
     */
    public void setDisableSectionList(List<Integer> disableSectionList) {
        this.disableSectionList.clear();
        if (disableSectionList!=null && disableSectionList.size()>0){
            this.disableSectionList.addAll(disableSectionList);
        }
    }

    public VideoTypeChoosePopup(Context context,List<String> recordType) {
        super(context);
        mRecordType = recordType;
        mContext = context;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void initAttributes() {
        EasyPopup easyPopup = setContentView(R.layout.video_type_pop, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popo_show_from_bottom)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK);
        // A nonzero maximum replaces the wrap-content height set just above.
        if (maxHeight!=0){
            easyPopup.setHeight(maxHeight);
        }
    }


    @Override
    protected void initViews(View view) {
        mCancel = getView(R.id.cancel);
        mVideoTypeRecycle = getView(R.id.video_type_recycle);
        mListTextAdapter = new ListTextAdapter();
        mVideoTypeRecycle.setHasFixedSize(true);
        mVideoTypeRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mVideoTypeRecycle.setLayoutManager(mLinearLayoutManager);

        mVideoTypeRecycle.setAdapter(mListTextAdapter);
        mCancel.setOnClickListener(v -> dismiss());
    }

    public void setItemClickListener(ItemClickListener l) {
        this.listener = l;
    }


    public interface ItemClickListener {
        void onItemClick(int position, String recordType);
    }

    class ListTextAdapter extends RecyclerView.Adapter<ListTextAdapter.ViewHolder> {

        @NonNull
        @Override
        public ListTextAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so its root layout parameters from XML are not
            // applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.text_item_layout, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ListTextAdapter.ViewHolder holder, int position) {
            // Disabled state is read at bind time and captured by the click lambda, so it changes
            // for a row only when that row is bound again.
            boolean isDisableSection = disableSectionList.contains(position);
            holder.text.setText(mRecordType.get(position));
            if (isDisableSection){
                holder.text.setTextColor(getContext().getResources().getColor(R.color.hs_common_text_disable));
            }else {
                holder.text.setTextColor(getContext().getResources().getColor(R.color.hs_common_text_black));
            }
            holder.text.setOnClickListener(view -> {
                // Taps on disabled rows are consumed silently, with no callback.
                if (isDisableSection){
                    return;
                }
                listener.onItemClick(position, mRecordType.get(position));
            });
        }

        @Override
        public int getItemCount() {
            return mRecordType == null ? 0 : mRecordType.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView text;

            public ViewHolder(View view) {
                super(view);
                text = view.findViewById(R.id.text);
            }
        }
    }
}
