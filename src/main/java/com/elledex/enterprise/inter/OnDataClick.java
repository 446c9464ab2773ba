/*
 * Click callback that hands over one value of type T.
 */
package com.elledex.enterprise.inter;

public interface OnDataClick<T> {
    void itemClick(T data);
}
