/*
 * Keeps a 5 by 5 grid of toggleable cells in a RecyclerView and converts the selection to and from
 * five ints, one per column with one bit per row. The constructor decodes the incoming ints into
 * selectPosition through the shared map. Taps, selectAll and clearAll then edit that list, and
 * each edit calls notifyDataSetChanged so every cell is rebound with the selected or normal
 * background. A cell's index is row times 5 plus column, so index 7 is row 1, column 2.
 */
package com.xc.sv360.devicesetting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.devicesetting.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetectionAreaLatticeAdapter
    extends RecyclerView.Adapter<DetectionAreaLatticeAdapter.AreaItemHolder> {
  /**
   * Holds selected cell indices 0 to 24. positionInList scans it linearly, and only membership,
   * not order, decides backgrounds and output bits.
   */
  private final List<Integer> selectPosition = new ArrayList<>();
  private final Context mContext;
  private final int recyclerWidth;
  private final int recyclerHeight;
  /**
   * Static, so all instances share it. Each constructor refills it with the same 25 entries,
   * mapping a row digit followed by a column digit to row times 5 plus column; for example, "23"
   * maps to 13.
   */
  private static final Map<String,Integer> map = new HashMap<>();

  public DetectionAreaLatticeAdapter(int width, int height, Context ctx, int[] detectionArea) {
    mContext = ctx;
    recyclerWidth = width;
    recyclerHeight = height;
    initMap();
    initAreaPosition(detectionArea);
  }

  @NonNull @Override
  public AreaItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_detection_area, parent, false);
    return new AreaItemHolder(recyclerWidth,recyclerHeight,view);
  }

  @Override public void onBindViewHolder(@NonNull AreaItemHolder holder, int position) {
    // The listener captures the bound position. Because each selection change calls
    // notifyDataSetChanged, all cells are rebound and the captured positions stay current.
    holder.view.setOnClickListener(v->{onScrollOnPosition(position);});
    Drawable drawable = positionInList(position) ? mContext.getDrawable(R.drawable.bg_area_select_shape) : mContext.getDrawable(R.drawable.bg_area_normal_shape);
    holder.view.setBackground(drawable);
  }

  public void onScrollOnPosition(int position){
    if (positionInList(position)){
      // removeIf drops every copy of the index, so a cell listed twice still ends up unselected
      // after one tap.
      selectPosition.removeIf(p -> position==p);
    }else {
      selectPosition.add(position);
    }
    this.notifyDataSetChanged();
  }

  public void selectAll(){
    selectPosition.clear();
    for (int i = 0; i < 25; i++) {
      selectPosition.add(i);
    }
    this.notifyDataSetChanged();
  }

  public void clearAll(){
    selectPosition.clear();
    this.notifyDataSetChanged();
  }

  private boolean positionInList(int position){
    for (Integer integer : selectPosition) {
      if (position==integer){
        return true;
      }
    }
    return false;
  }

  @Override public int getItemCount() {
    return 25;
  }

  public static class AreaItemHolder extends RecyclerView.ViewHolder {
    public View view;

    public AreaItemHolder(int width, int height, @NonNull View itemView) {
      super(itemView);
      view = itemView.findViewById(R.id.detectionAreaItemView);
      ViewGroup.LayoutParams params = view.getLayoutParams();
      // Each cell gets a fifth of the size passed to the adapter, truncated by the int cast: a
      // width of 1002 gives cells of 200, leaving 2 pixels unused.
      params.width = (int) (width/5f);
      params.height = (int) (height/5f);
      view.setLayoutParams(params);
    }
  }

  public boolean isAreaNull(){
    return selectPosition.isEmpty();
  }

  // Each value holds one grid column as 5 bits, top row first.
  public int[] getDetectionArea(){
    // Row 0 becomes the most significant of the five bits. With only cells 0 and 20 selected,
    // column0 is "10001" and parses to 17, while a column with nothing selected gives 0.
    String column0 = (positionInList(0) ? "1":"0") +
        (positionInList(5) ? "1":"0") +
            (positionInList(10) ? "1":"0") +
                (positionInList(15) ? "1":"0") +
                    (positionInList(20) ? "1":"0");
    String column1 = (positionInList(1) ? "1":"0") +
        (positionInList(6) ? "1":"0") +
            (positionInList(11) ? "1":"0") +
                (positionInList(16) ? "1":"0") +
                    (positionInList(21) ? "1":"0");
    String column2 = (positionInList(2) ? "1":"0") +
        (positionInList(7) ? "1":"0") +
            (positionInList(12) ? "1":"0") +
                (positionInList(17) ? "1":"0") +
                    (positionInList(22) ? "1":"0");
    String column3 = (positionInList(3) ? "1":"0") +
        (positionInList(8) ? "1":"0") +
            (positionInList(13) ? "1":"0") +
                (positionInList(18) ? "1":"0") +
                    (positionInList(23) ? "1":"0");
    String column4 = (positionInList(4) ? "1":"0") +
        (positionInList(9) ? "1":"0") +
            (positionInList(14) ? "1":"0") +
                (positionInList(19) ? "1":"0") +
                    (positionInList(24) ? "1":"0");
    int[] detectionArea = new int[5];
    detectionArea[0] = Integer.parseInt(column0,2);
    detectionArea[1] = Integer.parseInt(column1,2);
    detectionArea[2] = Integer.parseInt(column2,2);
    detectionArea[3] = Integer.parseInt(column3,2);
    detectionArea[4] = Integer.parseInt(column4,2);
    return detectionArea;
  }

  public static String getBinary(int a,int length){
    // Left-pads with zeros up to length and never shortens: getBinary(5,5) gives "00101", while a
    // value needing more digits than length comes back at full width.
    StringBuilder sb = new StringBuilder(Integer.toBinaryString(a));
    int size = sb.length();
    while (size < length){
      sb.insert(0,"0");
      size = sb.length();
    }
    return sb.toString();
  }

  private void initMap(){
    map.put("00",0);
    map.put("01",1);
    map.put("02",2);
    map.put("03",3);
    map.put("04",4);
    map.put("10",5);
    map.put("11",6);
    map.put("12",7);
    map.put("13",8);
    map.put("14",9);
    map.put("20",10);
    map.put("21",11);
    map.put("22",12);
    map.put("23",13);
    map.put("24",14);
    map.put("30",15);
    map.put("31",16);
    map.put("32",17);
    map.put("33",18);
    map.put("34",19);
    map.put("40",20);
    map.put("41",21);
    map.put("42",22);
    map.put("43",23);
    map.put("44",24);
  }

  /**
   * Reverses getDetectionArea: array index i is the column, and character j of the padded binary
   * string is the row, with j of 0 being the top row and the highest bit.
   */
  private void initAreaPosition(int[] detectionArea){
    List<String> areaList = new ArrayList<>();
    for (int i : detectionArea) {
      areaList.add(getBinary(i,5));
    }
    for (int i = 0; i < areaList.size(); i++) {
      String item = areaList.get(i);
      // Splitting on an empty pattern yields one string per character, so a value of 17 becomes
      // 1,0,0,0,1 and selects rows 0 and 4.
      String[] itemList = item.split("");
      for (int j = 0; j < itemList.length; j++) {
        // The key is the row digit followed by the column digit. The map holds keys only for
        // digits 0 to 4, so it covers five columns of at most five bits each.
        String key = ""+j+i;
        if (itemList[j].equals("1")){
          selectPosition.add(map.get(key));
        }
      }
    }

  }

}
