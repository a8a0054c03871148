/*
 * Wraps a list of MessagePictureBean items in a single pictureList field.
 */
package com.hs.smart.bean.response;

import java.util.List;

public class LvMessagePictureListWrapper{
    public List<MessagePictureBean> pictureList;

}
