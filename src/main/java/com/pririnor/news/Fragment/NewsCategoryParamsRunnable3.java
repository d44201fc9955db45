/*
 * Sends a POST for the home news screen with request code 3, so the fragment's eventBus gets the
 * reply. Any exception the call throws stays inside run().
 */
package com.pririnor.news.Fragment;

import java.util.Map;

import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ExceptionReporter;

class NewsCategoryParamsRunnable3 implements Runnable
{
    final HomeNewsFragment fragment;
    final String name;
    final Map params;
    final String value;

    NewsCategoryParamsRunnable3(HomeNewsFragment fragment, String name, Map params, String value)
    {
        this.fragment = fragment;
        this.name = name;
        this.params = params;
        this.value = value;
    }

    @Override
    public void run()
    {
        try
        {
            AccessRequest.doPost(fragment.getActivity(), name, params, value, 3, fragment.eventBus);
        }
        catch(Exception e)
        {
            // The exception is printed and sent to ExceptionReporter with the fragment's activity.
            // The label says getNewsCategory whichever request failed, and the thread running this
            // task keeps going.
            e.printStackTrace();
            ExceptionReporter.logException("HomeNewsFragment getNewsCategory 异常:" + e.toString(), fragment.getActivity());
        }
    }
}
