/*
 * Keeps the feedback activity's contactTypeValue equal to the label of the radio button currently
 * checked in the contactType group.
 */
package com.pririnor.news.Activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class ContactTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CustomFeedbackActivity activity;

    ContactTypeCheckListener(CustomFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Looks up the checked button through the activity's contactType group, not through the
        // checkedId argument.
        RadioButton rb = (RadioButton) activity.findViewById(activity.contactType.getCheckedRadioButtonId());
        // Stores the button's display text, not its id.
        activity.contactTypeValue = rb.getText().toString();
    }
}
