// Stand-in for JPush's CustomMessage: a custom (pass-through) message and its extra JSON.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
