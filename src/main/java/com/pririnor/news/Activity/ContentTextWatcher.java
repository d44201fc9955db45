package com.pririnor.news.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the length of the feedback text as current/500 (the field's maxLength).
 */
class ContentTextWatcher implements TextWatcher {
    final CustomFeedbackActivity activity;

    ContentTextWatcher(CustomFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.contentCount.setText(activity.content.getText().toString().length() + "/500");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
