/*
 * Carries one share-batch message: initiator and receiver aliases, two timestamps, the batch id,
 * the device name, an integer status and a nested batch summary. Fields are public and
 * unvalidated. receiverAlias starts as an empty string, while the other strings start as null.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

/**
 * 批次信息回复
 */
public class ShareMessageBean implements Serializable{
    /**
     * Integer status codes run 0 through 6 for the named outcomes, plus 99 and -1. Nothing in this
     * class checks that status holds one of them.
     */
    public interface ShareMessageStatus{
        int agree = 0;
        int refuse = 1;
        int cancel = 2;
        int expired = 3;
        int seize = 4;
        int delete = 5;
        int Unbound = 6;
        int abnormal = 99;
        int initialization = -1;  // 待处理
    }

    /**
     * 初始化请求分享用户的信息
     */
    public String initiatorAlias;
    /**
     * 接收者用户信息
     */
    public String receiverAlias="";
    /**
     * 是否是接收者
     */
    public int isReceiver;
    public long gmtCreate;
    public long gmtModified;
    /**
     * 批次id
     */
    public String batchId;
    public String deviceName;
    public int status;
    public String description;

    /**
     *      "batchInfo": {
     "recordCount": 1 // 批次分享指令个数
     },
     */
    public BatchInfoBean batchInfo;

    @Override
    public String toString() {
        return "ShareMessageBean{" +
                "initiatorAlias='" + initiatorAlias + '\'' +
                ", receiverAlias='" + receiverAlias + '\'' +
                ", isReceiver=" + isReceiver +
                ", gmtCreate=" + gmtCreate +
                ", gmtModified=" + gmtModified +
                ", batchId='" + batchId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", status=" + status +
                ", description='" + description + '\'' +
                ", batchInfo=" + batchInfo +
                '}';
    }

    public static class BatchInfoBean implements Serializable{
        /**
         * Defaults to 1, so a freshly created BatchInfoBean reports one record until something
         * assigns another count.
         */
        public int recordCount = 1;
    }
}
