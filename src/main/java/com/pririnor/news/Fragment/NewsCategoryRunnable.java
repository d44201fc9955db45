/*
 * Sends a GET with no parameter map for the home news screen, tagged with request code 1. The
 * reply goes to the fragment's eventBus, and a thrown exception is printed and reported instead of
 * escaping run().
 */
package com.pririnor.news.Fragment;

import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ExceptionReporter;

class NewsCategoryRunnable implements Runnable
{
    final HomeNewsFragment fragment;
    final String name;
    final String value;

    NewsCategoryRunnable(HomeNewsFragment fragment, String name, String value)
    {
        this.fragment = fragment;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run()
    {
        try
        {
            AccessRequest.doGet(fragment.getActivity(), name, value, 1, fragment.eventBus);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            ExceptionReporter.logException("HomeNewsFragment getNewsCategory 异常:" + e.toString(), fragment.getActivity());
        }
    }
}
