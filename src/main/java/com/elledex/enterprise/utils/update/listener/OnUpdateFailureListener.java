/*
 * Receives the errors XUpdate.onUpdateError reports, once registered there.
 */
package com.elledex.enterprise.utils.update.listener;

import com.elledex.enterprise.utils.update.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
