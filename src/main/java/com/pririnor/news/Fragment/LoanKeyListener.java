/*
 * Lets the back key step back through the loan WebView's history before it leaves the screen.
 */
package com.pririnor.news.Fragment;

import android.view.KeyEvent;
import android.view.View;

class LoanKeyListener implements View.OnKeyListener
{
    final LoanFragment fragment;

    LoanKeyListener(LoanFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        boolean canGobBack = false;

        // The event is consumed (true) only on a back key press while the page has history. Key
        // releases, other keys and a WebView at its first page return false and pass on to the
        // activity.
        if((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
        {
            if(fragment.webViewRef.get().canGoBack())
            {
                fragment.webViewRef.get().goBack();

                canGobBack = true;
            }
        }

        return canGobBack;
    }
}
