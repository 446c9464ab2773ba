/*
 * Passes each parsed JSON reply unchanged into a one-item Observable, so the flatMap in ApiHelper
 * hands subscribers the response as received.
 */
package com.elledex.enterprise.http;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public class HttpResultFunc implements Function<JsonObject, Observable<JsonObject>> {

    @Override
    public Observable<JsonObject> apply(JsonObject jsonObject) throws Exception {
        try {
            return Observable.just(jsonObject);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
