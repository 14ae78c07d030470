package com.ixvera.paintingandcalligraphy.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Keeps the videos the app plays on the device: the first time a video is played from the
 * network while a copy is saved, and from then on the copy is played.
 */
public class ProxyVideoCacheManager {
    private static ProxyVideoCacheManager proxy;
    private final File cacheDir;

    private ProxyVideoCacheManager(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    public static synchronized ProxyVideoCacheManager getProxy(Context context) {
        if (proxy == null) {
            proxy = new ProxyVideoCacheManager(context);
        }
        return proxy;
    }

    /**
     * The saved copy of the video if there is one; otherwise url, while a copy is being saved.
     */
    public String getProxyUrl(String url) {
        File file = new File(cacheDir, String.valueOf(url.hashCode()));
        if (file.isFile()) {
            return file.getPath();
        }
        new Thread(() -> {
            File part = new File(cacheDir, file.getName() + ".part");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                part.delete();
                return;
            }
            part.renameTo(file);
        }).start();
        return url;
    }
}
