// Stand-in for the push service's tag, alias and property operation result.
package cn.jpush.android.api;

public class JPushMessage {
    public int errorCode;
}
