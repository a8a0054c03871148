/*
 * Lets the user pick a device time zone from a letter-sorted, searchable list and save it.
 * onResume shows a progress dialog and asks TimeZoneViewModel for the zones. The observer sorts
 * them, builds a TimeZoneAdapter with posId preselected and scrolls to that zone. The adapter's
 * onSelect callback enables Save only when the pick differs from currentPosId, and every save
 * response makes the adapter's final pick the new currentPosId. Search, the side LetterBar and
 * list scrolling all work on shownZones, the list currently on screen.
 */
package com.xc.sv360.devicesetting.camerasetting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.LongseZone;
import com.hs.smart.bean.device.CountryZone;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.adapter.TimeZoneAdapter;
import com.xc.sv360.devicesetting.comparator.PinyinComparator;
import com.xc.sv360.devicesetting.view.LetterBar;
import com.xc.sv360.devicesetting.viewmodel.TimeZoneViewModel;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneSettingActivity extends BaseActivity implements TimeZoneAdapter.TimeZoneListener {

    /**
     * Filled from the intent extras by ARouter in onCreate, before the view model receives them.
     */
    public String deviceId;
    public int deviceChannel;
    /**
     * 上一次保存的时区位置
     */
    public int posId;

    /**
     * 设备当前设置的时区位置
     */
    private int currentPosId;
    private ListView listViewZone;
    private LetterBar letterBar;
    private TextView textViewSave;
    private ImageView clear;
    /**
     * Full sorted list from the latest response; null until the first one arrives, which
     * filterData checks.
     */
    private List<CountryZone> countryZones;
    /**
     * 当前列表展示的集合(可能是过滤后的)
     */
    private List<CountryZone> shownZones;
    private TimeZoneAdapter timeZoneAdapter;
    private PinyinComparator pinyinComparator;
    private TimeZoneViewModel timeZoneViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before deviceId and deviceChannel are handed to the view model, or it would
        // receive the field defaults.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_time_setting);
        setStatusBarTextColor(true);

        initView();

        timeZoneViewModel = new ViewModelProvider(this).get(TimeZoneViewModel.class);
        timeZoneViewModel.setMDeviceId(deviceId);
        timeZoneViewModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        timeZoneViewModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel));
        //按首字母排序的比较器
        pinyinComparator = new PinyinComparator();

        initResponseListener();
    }

    private void initResponseListener() {
        //获取时区集合
        timeZoneViewModel.getTimezoneData().observe(this, res -> {
            LongseZone longseZone = res.getData();
            // Dismissed before the null check, so the spinner started in onResume closes even when
            // no data came back.
            dismissProgressDialog();
            if (longseZone == null) {
                return;
            }

            // Sorted in place, so countryZones and shownZones refer to this same list object.
            countryZones = longseZone.getList();
            //集合 按照 地区首字母大写 A  -> Z排序
            countryZones.sort(pinyinComparator);

            //初始化适配器  展示集合内容
            timeZoneAdapter = new TimeZoneAdapter(this, countryZones, posId, this);

            //默认选中上一次 设置的时区
            currentPosId = posId;

            // Each response builds a new adapter and resets shownZones to the full list, even if
            // the search box still holds text.
            listViewZone.setAdapter(timeZoneAdapter);
            shownZones = countryZones;

            //滚动到选中的item
            listViewZone.setSelection(timeZoneAdapter.getCurrentPosIdIndex());
        });

        //保存时区设置结果
        timeZoneViewModel.getSetConfigMd().observe(this, setConfigResponse -> {
            // Skips the null this observer posts itself at the end of each response.
            if (setConfigResponse == null) return;

            dismissProgressDialog();

            if (setConfigResponse.getSuccess()) {
                ToastUtils.showToast(this, getResources().getString(R.string.hs_timezone_set_successful), Toast.LENGTH_SHORT);
            }

            // Disabled whether or not the save succeeded; the user must pick a different zone to
            // enable it again.
            textViewSave.setEnabled(false);
            //以最终选中的时区作为当前时区
            currentPosId = timeZoneAdapter.getFinalPosId();
            // Clears the stored response so the same result is not handled again when the observer
            // becomes active once more.
            timeZoneViewModel.getSetConfigMd().postValue(null);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so each resume rebuilds the adapter and drops any
        // unsaved pick.
        showProgressDialog();
        timeZoneViewModel.getDeviceTimeZone();
    }

    private void initView() {
        EditText searchView = findViewById(R.id.zone_setting_search);
        listViewZone = findViewById(R.id.zone_setting_list);
        letterBar = findViewById(R.id.zone_setting_bar);
        TitleView titleView = findViewById(R.id.cameraZoneSettingTitle);
        textViewSave = findViewById(R.id.zone_setting_save);
        clear = findViewById(R.id.ivZoneClear);
        textViewSave.setEnabled(false);
        TextView letterView = findViewById(R.id.zone_setting_letter);
        titleView.setTitle(R.string.hs_timezone_setting);

        titleView.setLeftButtonOnClickListener(v -> finish());

        //侧边字母滑动事件监听
        letterBar.setOnLetterTouchingListener(new LetterBar.OnLetterTouchingListener() {
            @Override
            public void onTouchingLetter(String s) {
                LogUtils.d("选中=" + s);
                // Before the first response there is no adapter to look letters up in.
                if (timeZoneAdapter == null) return;
                // Finds the first row filed under the touched letter; -1 means no zone has that
                // letter, so the list stays where it is.
                int position = timeZoneAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listViewZone.setSelection(position);
                }
                //显示手指当前选中的字母提示
                letterView.setText(s);
            }

            @Override
            public void onHideShow(boolean isShow) {
                if (isShow) {
                    letterView.setVisibility(View.VISIBLE);
                } else {
                    letterView.setVisibility(View.GONE);
                }
            }
        });

        clear.setOnClickListener(v -> searchView.setText(""));

        //列表滑动监听  滑动过程中 联动侧边字母
        listViewZone.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Guards before the first load and when the on-screen list has shrunk; for
                // example, a search with no match gives size 0, so firstVisibleItem 0 returns
                // here.
                if (shownZones == null || firstVisibleItem >= shownZones.size()) {
                    return;
                }
                letterBar.choose(shownZones.get(firstVisibleItem).getLetter());
            }
        });

        //保存时区
        textViewSave.setOnClickListener(v -> {
            showProgressDialog();
            // Sends both the adapter's final position id and that zone's offset in a single
            // request.
            if (timeZoneAdapter != null)
                timeZoneViewModel.setDeviceTimeZone(timeZoneAdapter.getFinalPosId(), timeZoneAdapter.getFinalTimeZoneOffset());
        });

        //根据输入框内容 过滤列表item
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                // The clear button appears only while there is text to clear.
                clear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                //根据输入框的内容搜索
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 根据输入框内容过滤集合
     * 过滤条件是地区名称(字符串)  或者 首字母大写
     *
     * @param filterStr 输入框内容
     */
    private void filterData(String filterStr) {
        // Matching is case-insensitive on the country name, or an exact match of the letter
        // against the upper-cased input. For example, "c" keeps every zone whose letter is "C" and
        // every name containing "C".
        // Typing before the first load has no data to filter.
        if (countryZones == null) {
            return;
        }
        // For an empty query this variable is replaced by countryZones itself, so the sort below
        // re-sorts the full list in place.
        List<CountryZone> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = countryZones;
        } else {
            for (CountryZone sortModel : countryZones) {
                if (sortModel.getCountry().toUpperCase().contains(filterStr.toUpperCase()) ||
                        sortModel.getLetter().equals(filterStr.toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据首字母大写A-Z排序
        filterDateList.sort(pinyinComparator);
        // Without an adapter the list is only built and the view is left untouched.
        if (timeZoneAdapter != null) {
            timeZoneAdapter.updateListView(filterDateList);
            shownZones = filterDateList;

            // Only an emptied search jumps back to the current zone; a filtered list is left where
            // it is.
            if (TextUtils.isEmpty(filterStr)) {
                //滚动到选中的item
                listViewZone.setSelection(timeZoneAdapter.getCurrentPosIdIndex());
            }
        }
    }

    /**
     * 选择时区之后 回调函数
     *
     * @param id posid
     */
    @Override
    public void onSelect(int id) {
        //如果选中的时区 和设备当前设置的时区不一样 才允许保存
        textViewSave.setEnabled(id != currentPosId);
    }
}
