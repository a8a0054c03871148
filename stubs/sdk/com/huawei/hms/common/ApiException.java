// Stand-in for the vendor push kit's API failure.
package com.huawei.hms.common;

public class ApiException extends Exception {
    /**
     * Takes only a message and carries no status code, unlike the kit's ApiException, which is
     * built from a Status.
     */
    public ApiException(String message) {
        super(message);
    }
}
