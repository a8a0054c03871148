/*
 * Wraps a list of VodBean items in a single vodList field.
 */
package com.hs.smart.bean.response;

import java.util.List;

public class LvMessageVodWrapper {
    public List<VodBean> vodList;
}
