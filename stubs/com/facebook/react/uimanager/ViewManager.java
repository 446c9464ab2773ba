// Stand-in for React Native's ViewManager: a native view type offered to JS (this app offers none).
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
