// Stand-in for the Baidu Map SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends Exception {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
