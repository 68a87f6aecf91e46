/*
 * Launches the camera for one photo and returns it as a base64 JPEG in the "result" extra. If no
 * app can handle the capture intent, the activity finishes at once without setting a result, so
 * the caller gets RESULT_CANCELED.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Takes a face photo with the camera and returns it base64 encoded as "result"; a cancel or a
 * missing camera returns RESULT_CANCELED.
 */
public class RecognizeUserFaceActivity extends MagBaseActivity {
    /**
     * Request code for the capture; onActivityResult does not check it.
     */
    private static final int code_take_face = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra("android.intent.extras.CAMERA_FACING", 1);
        // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE.
        if (intent.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(intent, code_take_face);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an output URI, the capture app returns a small Bitmap in the "data" extra. A
        // cancel, missing data or missing extras leave bitmap null.
        Bitmap bitmap = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Encoded at JPEG quality 80. NO_WRAP keeps the base64 on one line, without inserted
            // newlines.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            setResult(Activity.RESULT_OK, new Intent().putExtra("result", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
        }
        // Runs in every case; without a setResult call the caller sees RESULT_CANCELED.
        finish();
    }
}
