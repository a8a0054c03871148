package com.hs.smart.bean.response.nvr;

import java.io.Serializable;

/**
 * One network card in an NVR's network settings (NVRNetCardInfo). The app reads none of its
 * values.
 */
public class NVRNetworkInfo implements Serializable {
}
