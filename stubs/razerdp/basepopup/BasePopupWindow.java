package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow; 2.x is served by no registry and
 * 3.x has no onCreateContentView). The constructor calls onCreateContentView(), so the content
 * view is there right after super(context). showPopupWindow() shows it in a PopupWindow over the
 * whole activity, at the popup gravity (centre unless set), on a dimmed background that closes the
 * popup when touched; showPopupWindow(anchor) shows it below the anchor instead.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout background;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int gravity = Gravity.CENTER;
    private Animation showAnimation;
    private Animation dismissAnimation;

    public BasePopupWindow(Context context) {
        this.context = context;
        background = new FrameLayout(context);
        background.setBackgroundColor(0x88000000);
        background.setOnClickListener(v -> dismiss());
        contentView = onCreateContentView();
        // Touches on the content stay there instead of reaching the background.
        contentView.setClickable(true);
        if (contentView.getParent() == null) {
            background.addView(contentView);
        }
        popupWindow = new PopupWindow(background, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    public abstract View onCreateContentView();

    /** Inflates a layout as the content view, keeping its root's size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, background, false);
    }

    public View getContentView() {
        return contentView;
    }

    public Context getContext() {
        return context;
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    /** The colour of the background around the content. */
    public void setBackgroundColor(int color) {
        background.setBackgroundColor(color);
    }

    /** Whether the popup makes room for the soft keyboard. */
    public void setAdjustInputMethod(boolean adjust) {
        popupWindow.setInputMethodMode(adjust ? PopupWindow.INPUT_METHOD_NEEDED : PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popupWindow.setSoftInputMode(adjust ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public void setShowAnimation(Animation animation) {
        showAnimation = animation;
    }

    public void setDismissAnimation(Animation animation) {
        dismissAnimation = animation;
    }

    public void showPopupWindow() {
        if (popupWindow.isShowing()) {
            return;
        }
        placeContent(gravity);
        popupWindow.showAtLocation(activityOf(context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        animateShow();
    }

    public void showPopupWindow(View anchor) {
        if (popupWindow.isShowing()) {
            return;
        }
        placeContent(Gravity.TOP | (gravity & Gravity.HORIZONTAL_GRAVITY_MASK));
        popupWindow.showAsDropDown(anchor);
        animateShow();
    }

    /** Closes the popup, after the dismiss animation when one is set. */
    public void dismiss() {
        if (!popupWindow.isShowing()) {
            return;
        }
        if (dismissAnimation == null) {
            popupWindow.dismiss();
            return;
        }
        contentView.startAnimation(dismissAnimation);
        contentView.postDelayed(popupWindow::dismiss, dismissAnimation.getDuration());
    }

    private void placeContent(int contentGravity) {
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        FrameLayout.LayoutParams frameParams = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = contentGravity;
        contentView.setLayoutParams(frameParams);
    }

    private void animateShow() {
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        }
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
