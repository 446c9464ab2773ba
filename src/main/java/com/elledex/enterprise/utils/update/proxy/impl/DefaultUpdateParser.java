/*
 * Turns the version answer into an UpdateEntity: parseJson deserializes the JSON into a
 * VersionEntity and passes it to parseFromEntity.
 */
package com.elledex.enterprise.utils.update.proxy.impl;

import com.elledex.enterprise.entity.VersionEntity;
import com.elledex.enterprise.utils.GsonUtils;
import com.elledex.enterprise.utils.update.entity.UpdateEntity;

/**
 * Maps the answer of versions/new-versions to an UpdateEntity.
 */
public class DefaultUpdateParser {

    public UpdateEntity parseJson(String json) {
        return parseFromEntity(GsonUtils.jsonToObj(json, VersionEntity.class));
    }

    /**
     * hasUpdate needs both code 0 and is_renew; force and showNotification are never set here, so
     * they stay false. getData must be non-null, because its getters run whatever the code is.
     */
    public UpdateEntity parseFromEntity(VersionEntity entity) {
        VersionEntity.DataBean data = entity.getData();
        return new UpdateEntity()
                .setHasUpdate(entity.getCode() == 0 && data.isIs_renew())
                .setVersionName(data.getVersion_string())
                .setUpdateContent(data.getContent())
                .setDownloadUrl(data.getDownload_url());
    }
}
