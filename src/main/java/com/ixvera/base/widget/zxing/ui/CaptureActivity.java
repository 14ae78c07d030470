package com.ixvera.base.widget.zxing.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvera.base.R;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;

/**
 * Reads a QR code from a picture and posts its text, with the type the scan was opened for, as a
 * QRCodeInfo on EventBus; then closes. The picture comes from the album (there is no camera
 * preview here).
 */
public class CaptureActivity extends QuickActivity {
    public static final String TYPE = "type";
    private static final int REQUEST_ALBUM = 1;

    private String mType;

    /**
     * The result of a scan: the QR code's text and the type given to BaseGoto.toScan.
     */
    public static class QRCodeInfo {
        private final String type;
        private final String qrCode;

        public QRCodeInfo(String type, String qrCode) {
            this.type = type;
            this.qrCode = qrCode;
        }

        public String getType() {
            return type;
        }

        public String getQrCode() {
            return qrCode;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        mType = getIntent().getStringExtra(TYPE);
        findViewById(R.id.tv_capture_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_capture_album).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            text = decode(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (text == null) {
            ToastUtils.show(this, "未识别到二维码");
            return;
        }
        EventBus.getDefault().post(new QRCodeInfo(mType, text));
        finish();
    }

    /**
     * The text of the QR code in the picture, or null when it holds none.
     */
    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
