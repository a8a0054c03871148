/*
 * Plain bean for one country and time zone entry, used as the element type of LongseZone's list.
 * Every field has a matching getter and setter, and none is validated or derived.
 */
package com.hs.smart.bean.device;

public class CountryZone {
    private String country;
    private String timezone_name;
    /**
     * Kept as a String exactly as supplied, since nothing here parses it into a numeric offset.
     */
    private String offset;
    private String letter;
    private int pos_id;

    public int getPos_id() {
        return pos_id;
    }

    public void setPos_id(int pos_id) {
        this.pos_id = pos_id;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTimezone_name() {
        return timezone_name;
    }

    public void setTimezone_name(String timezone_name) {
        this.timezone_name = timezone_name;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
