/*
 * Recharge button handler: closes the dialog if it is showing, reads the stored ParamsConfig JSON,
 * and when its wi field is non-empty starts AddValueActivity with a Url extra built from the base
 * URL plus the decoded wi value.
 */
package com.pririnor.news.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pririnor.news.Activity.AddValueActivity;
import com.pririnor.news.Controller.Base64Utils;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Config;

class ExchangeRecordFragmentRechargeListener implements View.OnClickListener {

    final ExchangeRecordFragment fragment;

    final Dialog dialog;

    ExchangeRecordFragmentRechargeListener(ExchangeRecordFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes before the config lookup, so the dialog closes even when wi is empty and
        // no screen opens.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        PrefStore prefStore = new PrefStore(this.fragment.getActivity(), "ParamsConfig");
        String strConfig = prefStore.getContent();
        Gson gson = new Gson();
        Config config = gson.fromJson(strConfig, Config.class);
        if (!CommonUtils.isEmpty(config.getWi())) {
            // The decoded wi value is appended directly to the base URL with no separator
            // inserted.
            String url = CommonUtils.getBaseUrl(this.fragment.getActivity()) + Base64Utils.decode(config.getWi(), this.fragment.getActivity());
            Intent intent = new Intent(this.fragment.getActivity(), AddValueActivity.class);
            intent.putExtra("Url", url);
            this.fragment.startActivity(intent);
        }

    }
}
