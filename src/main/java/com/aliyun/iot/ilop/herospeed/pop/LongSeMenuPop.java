/*
 * Shows a focusable popup that dims the screen behind it and holds a vertical list of menu
 * entries. The constructor stores the menu list and the click listener. initViews then hands both
 * to a MenuAdapter on the popup's RecyclerView, so a click on any entry goes straight to the
 * caller's listener. The popup itself does not handle the clicks.
 */
package com.aliyun.iot.ilop.herospeed.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitdogbro.common.R;
import com.hs.smart.adapter.MenuAdapter;
import com.hs.smart.entity.MenuItemData;
import com.hs.smart.view.BaseCustomPopup;

import java.util.List;

public class LongSeMenuPop extends BaseCustomPopup {

    private List<MenuItemData> menus;
    private RecyclerView recyclerView;
    private MenuAdapter.OnClickItemListener clickItemListener;

    public LongSeMenuPop(Context context, List<MenuItemData> menus, MenuAdapter.OnClickItemListener listener) {
        super(context);
        this.menus = menus;
        this.clickItemListener = listener;
    }

    @Override
    protected void initAttributes() {
        // Setting focusable to true lets the popup take key and back events, unlike the
        // non-focusable tip popups. Dimming the background marks the menu as modal.
        setContentView(R.layout.pop_logse_menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popo_expand_anim_up)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true);
        getPopupWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initViews(View view) {
        recyclerView = view.findViewById(R.id.popRecyclerView);
        //设置LinearLayout
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(view.getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter is given the same list object the constructor received, so changes the
        // caller makes to that list later are not announced to the adapter here.
        MenuAdapter commonAdapter = new MenuAdapter(menus);
        commonAdapter.setClickItemListener(clickItemListener);
        recyclerView.setAdapter(commonAdapter);
    }

}
