/*
 * Captures CommonResultData<InviteRankingList> as a full generic type so Gson can parse the invite
 * ranking response on the invite friends screen.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.InviteRankingList;

class InviteRankingTypeToken extends TypeToken<CommonResultData<InviteRankingList>> {
    final InviteFriendsActivity activity;

    InviteRankingTypeToken(InviteFriendsActivity activity) {
        this.activity = activity;
    }
}
