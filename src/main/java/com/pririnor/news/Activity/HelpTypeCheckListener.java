/*
 * Keeps the feedback activity's category equal to the label of the radio button currently checked
 * in the helpType group.
 */
package com.pririnor.news.Activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class HelpTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CustomFeedbackActivity activity;

    HelpTypeCheckListener(CustomFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Looks up the checked button through the helpType group rather than through the checkedId
        // argument.
        RadioButton rb = (RadioButton) activity.findViewById(activity.helpType.getCheckedRadioButtonId());
        // Stores the button's display text, not its id.
        activity.category = rb.getText().toString();
    }
}
