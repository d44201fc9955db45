/*
 * Captures CommonResultData<InviteShare> as a generic type so Gson can parse an invite share
 * response into its typed model.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.InviteShare;

class InviteShareTypeToken1 extends TypeToken<CommonResultData<InviteShare>> {
    final InviteFriendsActivity activity;

    InviteShareTypeToken1(InviteFriendsActivity activity) {
        this.activity = activity;
    }
}
