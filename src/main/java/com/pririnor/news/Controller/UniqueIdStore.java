package com.pririnor.news.Controller;

import android.content.Context;

import java.util.UUID;

/**
 * A random id made once per install and kept in the preferences, so the device id stays the same
 * across starts.
 */
public class UniqueIdStore {
    private final PrefStore store;

    public UniqueIdStore(Context context) {
        store = new PrefStore(context, "UniqueId");
    }

    public UUID getUniqueId() {
        String id = store.getContent();
        if (CommonUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            store.setContent(id);
        }
        return UUID.fromString(id);
    }
}
