/*
 * Wraps one read-only integer, notify, which is set once by the constructor.
 */
package com.hs.smart.bean.feedback

class HsFeedbackRedPointState {
    val notify: Int

    constructor(notify: Int) {
        this.notify = notify
    }
}
