/*
 * Passes a GET's OkHttp outcome to EventBus: a network failure becomes a CommonError and any
 * received response, whatever its HTTP status, a CommonResponse, both tagged with the request code
 * so subscribers can tell requests apart.
 */
package com.pririnor.news.Controller;

import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

final class GetCallback implements Callback {
    final int code;
    final EventBus bus;
    GetCallback(int code, EventBus bus) {
        this.code = code;
        this.bus = bus;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        CommonError commonError = new CommonError();
        commonError.setCode(code);
        commonError.setE(e);
        bus.post(commonError);
    }

    @Override
    public void onResponse(Call call, Response response) {
        CommonResponse commonResponse = new CommonResponse();
        commonResponse.setCode(code);
        commonResponse.setResponse(response);
        bus.post(commonResponse);
    }
}
