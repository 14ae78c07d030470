package com.ixvera.paintingandcalligraphy.util;

import android.content.Context;

import com.contrarywind.view.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Helpers of the address and map screens.
 */
public class Util {

    /**
     * The regions (provinces, their cities and districts) as JSON, from assets/province.json.
     */
    public static String getJson(Context context) {
        try (InputStream in = context.getAssets().open("province.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A region wheel: it stops at its first and last items.
     */
    public static void initWheel(WheelView wheelView) {
        wheelView.setCyclic(false);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean noEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
