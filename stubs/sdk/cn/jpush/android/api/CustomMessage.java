// Stand-in for the push service's custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
