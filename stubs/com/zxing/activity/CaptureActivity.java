// Stand-in for the zxing-android CaptureActivity (com.zxing.activity): scans a QR code with the camera. The text goes back as
// the "result" extra; with extra deal="true" it is also opened (an app link or web address) or shown.
package com.zxing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.QRCodeDecoder;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private SurfaceHolder mHolder;
    private volatile boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView surface = new SurfaceView(this);
        root.addView(surface);
        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (80 * getResources().getDisplayMetrics().density);
        root.addView(hint, lp);
        setContentView(root);
        surface.getHolder().addCallback(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            finish();
        }
    }

    private void startCamera() {
        if (mHolder == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        try {
            CameraManager.get().openDriver(mHolder);
            CameraManager.get().requestPreviewFrame(this);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        CameraManager.get().closeDriver();
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        final Camera.Size size = camera.getParameters().getPreviewSize();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = QRCodeDecoder.decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDone || isFinishing()) {
                            return;
                        }
                        if (text == null) {
                            CameraManager.get().requestPreviewFrame(CaptureActivity.this);
                        } else {
                            mDone = true;
                            onResult(text);
                        }
                    }
                });
            }
        }).start();
    }

    private void onResult(String text) {
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        if ("true".equals(getIntent().getStringExtra("deal"))) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(text)).setPackage(getPackageName());
            if (view.resolveActivity(getPackageManager()) == null) {
                view.setPackage(null);
            }
            if (text.contains(":") && view.resolveActivity(getPackageManager()) != null) {
                startActivity(view);
            } else {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }
}
