/*
 * Backs a ListView of country time zones grouped by first letter. It shows a letter header above
 * the first row of each group and checks the row whose pos_id matches the current selection. The
 * selection is held in currentPosId and currentTimeZoneOffset. A tap on an unchecked row updates
 * both, tells the TimeZoneListener and rebinds, so only the new row stays checked. The
 * SectionIndexer methods supply the grouping that getView uses to decide where headers go.
 */
package com.xc.sv360.devicesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hs.smart.bean.device.CountryZone;
import com.xc.sv360.devicesetting.R;

import java.util.List;

public class TimeZoneAdapter extends BaseAdapter implements SectionIndexer {

    private List<CountryZone> list = null;
    public Context mContext;
    /**
     * The pos_id of the selected zone, set by the constructor and replaced on each tap.
     */
    private int currentPosId;
    /**
     * Stays empty until a row is tapped; the constructor sets only the id.
     */
    private String currentTimeZoneOffset = "";
    private TimeZoneListener mListener;

    public TimeZoneAdapter(Context mContext, List<CountryZone> list, int current, TimeZoneListener mListener) {
        this.mContext = mContext;
        this.list = list;
        this.currentPosId = current;
        this.mListener = mListener;
    }

    /**
     * Replaces the backing list and redraws every row from it.
     */
    public void updateListView(List<CountryZone> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The section is the char code of the first character of the entry's letter, taken as is.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getLetter().charAt(0);
    }

    /**
     * Returns the first index whose letter, uppercased, starts with the section code, or -1 when
     * none does; it scans the whole list in order.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public Object[] getSections() {
        return null;
    }

    /**
     * Returns the index of the entry matching currentPosId, or 0 when no entry matches.
     */
    public int getCurrentPosIdIndex() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPos_id() == currentPosId) {
                return i;
            }
        }
        return 0;
    }

    public int getFinalPosId() {
        return currentPosId;
    }

    public String getFinalTimeZoneOffset() {
        return currentTimeZoneOffset;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        final CountryZone mContent = list.get(position);
        ViewHolder viewHolder = new ViewHolder();
        // A new row is inflated on every call; the recycled view passed in is not reused.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_country_region, null);
        viewHolder.tvLetter = view.findViewById(R.id.time_zone_letter);
        viewHolder.tvCountry = view.findViewById(R.id.time_zone_country);
        viewHolder.tvTimezoneName = view.findViewById(R.id.time_zone_info);
        viewHolder.tvOffset = view.findViewById(R.id.time_zone_offset);
        viewHolder.cbZone = view.findViewById(R.id.time_zone_box);
        viewHolder.cosItem = view.findViewById(R.id.time_zone_item);
        viewHolder.tvCountry.setText(mContent.getCountry());
        viewHolder.tvOffset.setText(mContent.getOffset());
        viewHolder.tvTimezoneName.setText(mContent.getTimezone_name());
        view.setTag(viewHolder);
        // Only the first row of a letter group shows the header. With letters A, A, B, rows 0 and
        // 2 show A and B, and row 1 hides its header.
        int section = getSectionForPosition(position);
        // 根据position获取首字母的Char ascii值
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getLetter());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvCountry.setText(this.list.get(position).getCountry());
        viewHolder.tvOffset.setText(this.list.get(position).getOffset());
        viewHolder.cbZone.setChecked(currentPosId == mContent.getPos_id());
        view.setOnClickListener(v -> {
            // Tapping the row that is already checked does nothing.
            if (!viewHolder.cbZone.isChecked()) {
                viewHolder.cbZone.setChecked(true);
                currentPosId = mContent.getPos_id();
                mListener.onSelect(currentPosId);
                currentTimeZoneOffset = mContent.getOffset();
                // Rebinding unchecks the previously checked row, because each bind sets the box
                // from currentPosId.
                TimeZoneAdapter.this.notifyDataSetChanged();
            }
        });
        return view;
    }

    static final class ViewHolder {
        TextView tvLetter;
        TextView tvCountry;
        TextView tvTimezoneName;
        TextView tvOffset;
        CheckBox cbZone;
        ConstraintLayout cosItem;
    }

    public interface TimeZoneListener {
        void onSelect(int pos_id);
    }

}
