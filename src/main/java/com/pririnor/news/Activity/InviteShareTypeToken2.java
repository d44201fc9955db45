/*
 * Captures CommonResultData<InviteShare> for Gson, which reads the type from this subclass's
 * superclass when parsing a share response.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.InviteShare;

class InviteShareTypeToken2 extends TypeToken<CommonResultData<InviteShare>> {
    final InviteFriendsActivity activity;

    InviteShareTypeToken2(InviteFriendsActivity activity) {
        this.activity = activity;
    }
}
