/*
 * Holds one nullable flag, exists, so null stays distinct from false.
 */
package com.hs.smart.bean.cloud

class Subscription(val exists: Boolean?)
