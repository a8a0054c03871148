/*
 * Holds one page of cloud video items, with its page number and a next-page flag.
 */
package com.hs.smart.bean.response;

import java.util.List;

public class HsCloudVideoListWrapper {
    public int current_page;
    public int have_next_page;
    public List<HsCloudVideoListItem> list;
}
