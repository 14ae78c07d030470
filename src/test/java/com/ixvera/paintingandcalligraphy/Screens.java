package com.ixvera.paintingandcalligraphy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Following the user from screen to screen: the screen the app started last, and the rows of a
 * list.
 */
public final class Screens {

    /**
     * Waits for the app to start a screen, checks it is of this type and shows it.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Harness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps the view as a user does, after the screen has settled and a while after the last tap (a
     * tap right after another one is dropped by the double-tap guards).
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Harness.releaseTapGuards();
        view.performClick();
    }

    /**
     * The page at position of the screen's ViewPager "vp_content".
     */
    public static View page(FragmentActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /**
     * The row at position of a list, once it has one (the list is laid out on a tall screen).
     */
    public static View row(RecyclerView list, int position) {
        Harness.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
