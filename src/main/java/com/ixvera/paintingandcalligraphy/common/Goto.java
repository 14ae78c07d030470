package com.ixvera.paintingandcalligraphy.common;

import android.content.Context;
import android.content.Intent;

import com.ixvera.paintingandcalligraphy.ui.message.MessageDetailActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyMessageActivity;

/**
 * Opens the app's screens: each goXxx starts the screen it names, with the extras that screen
 * reads in getIntentData/getBundleData.
 */
public class Goto {

    public static void goMessageDetActivity(Context context, String id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void goMyMessage(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }
}
