/*
 * Holds one country entry: names, dialing code, domain and ISO codes, pinyin, a search ratio, an
 * invalid flag and an SMS support value. supportSms is an Integer, so unlike the int and boolean
 * fields it is null when never set.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

public class LongSeCountry implements Serializable {
   public String areaName;   //国家中文名
   public String code;       //国家手机区号
   public String domainAbbreviation;
   public String isoCode;     //国家代码
   public String pinyin;      //汉语拼音
   public int searchRatio;
   public boolean invalid;
   public Integer supportSms;

   /**
    * Prints every field except supportSms, with strings quoted and the two non-string fields bare.
    * invalid comes before searchRatio, the reverse of their declaration order.
    */
   @Override
   public String toString() {
      return "LongSeCountry{" +
              "areaName='" + areaName + '\'' +
              ", code='" + code + '\'' +
              ", domainAbbreviation='" + domainAbbreviation + '\'' +
              ", isoCode='" + isoCode + '\'' +
              ", pinyin='" + pinyin + '\'' +
              ", invalid=" + invalid +
              ", searchRatio=" + searchRatio +
              '}';
   }
}
