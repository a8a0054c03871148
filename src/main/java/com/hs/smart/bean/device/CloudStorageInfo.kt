package com.hs.smart.bean.device

/**
 * Holds one of the states 0 to 3 listed below, or null.
 */
class CloudStorageInfo(var can_claim_free_package: Int?)
/**
 * 0：未免费领取
 * 1：已免费领取
 * 2：超过云服务期限
 * 3：云服务开启
 */
