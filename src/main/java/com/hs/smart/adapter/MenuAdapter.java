/*
 * Shows a list of MenuItemData as rows of an icon and a text, each row inflated from the
 * item_pop_menu layout. A tap on a row passes the item at that row to an optional
 * OnClickItemListener.
 */
package com.hs.smart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitdogbro.common.R;
import com.hs.smart.entity.MenuItemData;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder>{
    /**
     * Held by reference, not copied. It may be null, in which case getItemCount reports zero rows.
     */
    private final List<MenuItemData> mMenus;
    private OnClickItemListener clickItemListener;
    public MenuAdapter(List<MenuItemData> menus) {
        mMenus = menus;
    }

    /**
     * Can be set or replaced after rows are bound, because the click handler reads this field only
     * when a tap happens.
     */
    public void setClickItemListener(OnClickItemListener listener) {
        clickItemListener = listener;
    }
    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.icon.setImageDrawable(mMenus.get(position).getDrawable());
        holder.text.setText(mMenus.get(position).getText());
        // The position is captured at bind time, so a tap reports the item that was at that index
        // when the row was bound. Taps do nothing while no listener is set.
        holder.itemView.setOnClickListener(view -> {
            if (clickItemListener != null) {
                clickItemListener.onClickItem(mMenus.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMenus == null ? 0 : mMenus.size();
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon;
        public TextView text;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.popMenuIcon);
            text = itemView.findViewById(R.id.popMenuText);
        }
    }

    public interface OnClickItemListener{
        void onClickItem(MenuItemData item);
    }
}
