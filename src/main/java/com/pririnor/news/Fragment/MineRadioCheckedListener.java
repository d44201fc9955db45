package com.pririnor.news.Fragment;

import android.widget.RadioGroup;

/**
 * Keeps the position of the checked server choice in the fragment's selectedIndex.
 */
class MineRadioCheckedListener implements RadioGroup.OnCheckedChangeListener
{
    final MineFragment fragment;

    MineRadioCheckedListener(MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        fragment.selectedIndex = group.indexOfChild(group.findViewById(checkedId));
    }
}
