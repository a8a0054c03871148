/*
 * Holds one page of alarm messages, with its page number and a flag for whether another page
 * follows.
 */
package com.hs.smart.bean.response;

import java.util.List;

public class AlarmMessageListWrapper {
    public int current_page;
    public int have_next_page;
    public List<HsDeviceAlarmMessage> list;


}
