// Stand-in for JPush's NotificationMessage: a notification that the user opened.
package cn.jpush.android.api;

public class NotificationMessage {
}
