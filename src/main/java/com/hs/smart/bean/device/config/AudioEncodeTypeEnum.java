package com.hs.smart.bean.device.config;

public enum AudioEncodeTypeEnum {

    PCM_8K(0),      //PCM 8K
    PCM_16K(1),     //PCM 16K
    AAC_8K(2),      //AAC 8K
    AAC_16K(3);       //AAC 16K

    /**
     * Use value, not ordinal(), as the numeric code. The two coincide today, but reordering the
     * constants would change only ordinal().
     */
    public int value;

    AudioEncodeTypeEnum(int value) {
        this.value = value;
    }

}
