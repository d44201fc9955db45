/*
 * Captures CommonResultData<InviteShare> as a Gson TypeToken subclass, for a second invite share
 * response in the same screen.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.InviteShare;

class ExchangeShareInviteToken2 extends TypeToken<CommonResultData<InviteShare>> {
    final ExchangeShareActivity activity;

    ExchangeShareInviteToken2(ExchangeShareActivity activity) {
        this.activity = activity;
    }
}
