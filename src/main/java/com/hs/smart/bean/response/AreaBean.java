/*
 * Describes one selectable area: a text label, two integers H and L, and a selection state, all
 * read and written through plain getters and setters.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

public class AreaBean implements Serializable{
    /**
     * 0 未被选中 ，1 被选中
     */
    public static final  String AREA_NOT_SELECT="0";
    public static final  String AREA_CHOSEED="1";
    String area="";
    /**
     * ischooseing starts at -1, which is neither of the 0 and 1 values named by the string
     * constants above, so a new bean counts as neither chosen nor unchosen until setIschooseing is
     * called.
     */
    int H,L,ischooseing=-1;

    public int getIschooseing() {
        return ischooseing;
    }

    public void setIschooseing(int ischooseing) {
        this.ischooseing = ischooseing;
    }
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getH() {
        return H;
    }

    public void setH(int h) {
        this.H = h;
    }

    public int getL() {
        return L;
    }

    public void setL(int l) {
        this.L = l;
    }
}
