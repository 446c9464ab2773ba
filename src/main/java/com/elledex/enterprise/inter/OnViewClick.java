/*
 * Click callback that carries no data.
 */
package com.elledex.enterprise.inter;

public interface OnViewClick {
    void onClick();
}
