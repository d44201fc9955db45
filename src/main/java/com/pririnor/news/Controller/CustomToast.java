/*
 * Keeps one shared Toast with a custom centred layout and reuses it for every message, so new text
 * replaces the message showing instead of queuing behind it. The first showToast builds the Toast
 * from the given context. cancelToast cancels it and drops both references, so the next call
 * rebuilds it.
 */
package com.pririnor.news.Controller;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pririnor.news.R;

public enum CustomToast
{
    INSTANCE;
    private Toast mToast;
    private TextView mTvToast;

    /**
     * 取消toast
     */
    public void cancelToast()
    {
        if (mToast != null)
        {
            mToast.cancel();
            mToast = null;
            mTvToast = null;
        }
    }

    /**
     * 显示toast
     *
     * @param context 上下文环境
     * @param resId 要显示的文本内容
     */
    public void showToast(Context context, int resId)
    {
        String str = context.getResources().getString(resId);
        showToast(context, str);
    }

    /**
     * 显示toast
     *
     * @param context 上下文环境
     * @param text 要显示的文本内容
     */
    public void showToast(Context context, String text)
    {
        // Built only once, then reused with the first caller's context until cancelToast runs.
        if (mToast == null)
        {
            mToast = new Toast(context);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            View inflate = LayoutInflater.from(context).inflate(R.layout.toast_custom_common, null);
            mTvToast = (TextView) inflate.findViewById(R.id.tvCustomToast);
            mToast.setView(inflate);
        }
        mTvToast.setText(text);
        mToast.show();
    }
}
