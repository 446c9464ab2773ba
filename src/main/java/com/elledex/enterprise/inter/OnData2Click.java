/*
 * Click callback that hands over two values, of types T and M.
 */
package com.elledex.enterprise.inter;

public interface OnData2Click<T, M> {
    void itemClick(T data, M data2);
}
