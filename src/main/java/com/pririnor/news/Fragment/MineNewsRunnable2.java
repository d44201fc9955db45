/*
 * Sends a POST with the given name, params and value for the Mine tab, tagged with request code 2.
 * The reply goes to the fragment's eventBus; the activity is read when run() executes.
 */
package com.pririnor.news.Fragment;

import java.util.Map;

import com.pririnor.news.Controller.AccessRequest;

class MineNewsRunnable2 implements Runnable
{
    final Mine2Fragment fragment;
    final String name;
    final Map params;
    final String value;

    MineNewsRunnable2(Mine2Fragment fragment, String name, Map params, String value)
    {
        this.fragment = fragment;
        this.name = name;
        this.params = params;
        this.value = value;
    }

    @Override
    public void run()
    {
        AccessRequest.doPost(fragment.getActivity(), name, params, value, 2, fragment.eventBus);
    }
}
