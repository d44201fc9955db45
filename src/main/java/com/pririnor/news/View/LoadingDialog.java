/*
 * Loading dialog on top of AlertDialog that shows its own inflated layout. With the default layout
 * it spins an image endlessly; show, hide and dismiss first call a DialogListener, which initViews
 * sets to a LoadingDialogListener that starts or cancels the spin. A shared static handler carries
 * those start and cancel requests as messages when they come from a thread with no Looper.
 */
package com.pririnor.news.View;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pririnor.news.R;
import com.pririnor.news.dialog.DialogListener;

public class LoadingDialog extends AlertDialog {
    private static DialogAnimHandler switchMap = null;
    private View contentView;
    private TextView messageView;
    ObjectAnimator rotationAnimator;
    final boolean isIndeterminate;
    private DialogListener listener;

    /**
     * Message what 1 starts and 0 cancels the Animator in obj; any nonzero what counts as start,
     * and a null or non-Animator obj is ignored.
     */
    static class DialogAnimHandler extends Handler {
        public void postStart(Animator animator) {
            Message msg = obtainMessage();
            msg.obj = animator;
            msg.what = 1;
            sendMessage(msg);
        }

        public void postCancel(Animator animator) {
            Message msg = obtainMessage();
            msg.obj = animator;
            msg.what = 0;
            sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (msg.obj == null) {
                    return;
                }
                if (msg.obj instanceof Animator) {
                    ((Animator) msg.obj).cancel();
                }
            } else {
                if (msg.obj == null) {
                    return;
                }
                if (msg.obj instanceof Animator) {
                    ((Animator) msg.obj).start();
                }
            }
        }
    }

    /**
     * Double-checked lazy creation: once the handler exists no lock is taken, and the second check
     * under the class lock keeps two threads from each creating one.
     */
    final DialogAnimHandler getSwitchMap() {
        if (switchMap != null) {
            return switchMap;
        }
        synchronized (LoadingDialog.class) {
            if (switchMap != null) {
                return switchMap;
            }
            switchMap = new DialogAnimHandler();
        }
        return switchMap;
    }

    /**
     * resId -1 picks the built-in loading layout and makes the dialog indeterminate; resSt -1
     * picks the transparent style. A custom layout gets no message view, animator or listener.
     */
    public LoadingDialog(Context context, int resId, int resSt) {
        super(context, resSt == -1 ? R.style.style_bg_transparent_dialog : resSt);
        isIndeterminate = resId == -1;
        contentView = LayoutInflater.from(context).inflate(resId == -1 ? R.layout.progress_dialog_loading : resId, null, false);

        if (isIndeterminate) {
            initViews(contentView);
        }
    }

    /**
     * Needs tv_dialog_message and iv_dialog_quan in the layout; the image turns from 0 to 360
     * degrees each second.
     */
    private void initViews(View contentView) {
        messageView = (TextView) contentView.findViewById(R.id.tv_dialog_message);
        View rotationImage = contentView
                .findViewById(R.id.iv_dialog_quan);
        rotationAnimator = ObjectAnimator.ofFloat(rotationImage, "rotation", 0, 360);
        //默认时间
        rotationAnimator.setDuration(1000);
        //无限重复
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        setListener(new LoadingDialogListener(this));
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismiss(contentView, this);
        }
        super.dismiss();
    }

    @Override
    public void hide() {
        if (listener != null) {
            listener.onHide(contentView, this);
        }
        super.hide();
    }

    @Override
    public void setMessage(CharSequence message) {
        if (isIndeterminate) {
            messageView.setText(message);
        } else {
            super.setMessage(message);
        }
    }

    @Override
    public void show() {
        if (listener != null) {
            listener.onShow(contentView, this);
        }
        super.show();

        // Must follow super.show(): AlertDialog installs its own layout when it is first created
        // during show, which would replace a content view set earlier.
        setContentView(contentView);
    }
}
