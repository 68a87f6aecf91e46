/*
 * Walks the attachment picker through real activities. Two files are written into the download
 * dir, and FileOperationActivity is started with a config that allows only pdf and has max_num 1.
 * Its third source opens FileMineActivity with itemType app, where the pdf row is ticked and
 * confirmed. FileMineActivity's result intent is then fed back through receiveResult, and the
 * first screen must finish with RESULT_OK and a "result" extra naming the file. State passes only
 * through intents, so each hop is read off the previous activity's shadow.
 */
package net.duohuo.magappx.attachment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Attaching files to a post: pick a source, tick an allowed file of the app's downloads, confirm;
 * the choice comes back as "result".
 */
@RunWith(RobolectricTestRunner.class)
public class FileOperationActivityTest {

    @Test
    public void chosenDownloadReturnsToThePost() throws Exception {
        TestApp.init(false);
        File dir = FileUtil.getDownloadDir();
        // Both files hold ten zero bytes; plan.pdf matches allow_type and song.mp3 does not, so
        // the later list must hold exactly one row.
        Files.write(new File(dir, "plan.pdf").toPath(), new byte[10]);
        Files.write(new File(dir, "song.mp3").toPath(), new byte[10]);
        // result starts as an empty JSON array, so nothing counts as already chosen when the
        // picker opens.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FileOperationActivity.class)
                .putExtra("attachConfigJo", "{\"allow_type\":[\"pdf\"],\"max_num\":1}").putExtra("result", "[]");
        FileOperationActivity operation = Robolectric.buildActivity(FileOperationActivity.class, start).setup().get();
        // The source entries are the children of the first child of the container view.
        ViewGroup box = (ViewGroup) ((ViewGroup) operation.findViewById(R.id.container)).getChildAt(0);
        // only FileMineActivity's own sources (wx, qq, app): any other type lists no files
        assertEquals(3, box.getChildCount());
        // Index 2 is the third source, the app's own downloads, which the next intent must mark
        // with itemType app.
        assertEquals("本应用下载", ((TextView) box.getChildAt(2)).getText().toString());
        box.getChildAt(2).performClick();
        // The source is started for a result, so this same request intent is handed back with the
        // result below.
        Intent pick = shadowOf(operation).getNextStartedActivityForResult().intent;
        assertEquals("app", pick.getStringExtra("itemType"));

        FileMineActivity mine = Robolectric.buildActivity(FileMineActivity.class, pick).setup().get();
        ListView list = mine.findViewById(R.id.listview);
        // The list fills after setup, so its count is polled rather than read once.
        assertTrue(TestApp.await(() -> list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        // getView with a null convertView builds the first row; ticking its select view must raise
        // the confirm label's count to 1.
        row.findViewById(R.id.iv_select).performClick();
        assertEquals("确定(1)", ((TextView) mine.findViewById(R.id.confirm)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.confirm).performClick();
        Intent picked = shadowOf(mine).getResultIntent();
        assertTrue(picked.getStringExtra("result").contains("plan.pdf"));

        // Feeding FileMineActivity's result intent to the first screen under the original request
        // closes the loop that the earlier tap opened.
        shadowOf(operation).receiveResult(pick, Activity.RESULT_OK, picked);
        assertTrue(operation.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(operation).getResultCode());
        assertTrue(shadowOf(operation).getResultIntent().getStringExtra("result").contains("plan.pdf"));
    }
}
