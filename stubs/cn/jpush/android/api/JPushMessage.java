// Stand-in for JPush's JPushMessage: the result of an alias operation.
package cn.jpush.android.api;

public class JPushMessage {
}
