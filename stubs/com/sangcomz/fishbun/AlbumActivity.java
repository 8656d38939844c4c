// Stand-in for FishBun's album screen (not served by any registry): hands on to the system image
// picker and answers RESULT_OK with the chosen Uris (at most the max count) as an ArrayList<Uri>
// under "intent_path", or RESULT_CANCELED when nothing was chosen.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Unlike FishBun's album screen, which shows its own album and thumbnail grid and stops the user
 * at the maximum count, this stub shows nothing itself and cuts any extra picks from the system
 * picker after they return.
 */
public class AlbumActivity extends Activity {

    static final String EXTRA_MAX_COUNT = "com.sangcomz.fishbun.MaxCount";
    static final String EXTRA_LIMIT_TEXT = "com.sangcomz.fishbun.LimitText";
    static final String EXTRA_NOTHING_TEXT = "com.sangcomz.fishbun.NothingText";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        if (uris.size() > maxCount) {
            toast(getIntent().getStringExtra(EXTRA_LIMIT_TEXT));
            uris.subList(maxCount, uris.size()).clear();
        }
        if (uris.isEmpty()) {
            toast(getIntent().getStringExtra(EXTRA_NOTHING_TEXT));
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", uris));
        }
        finish();
    }

    private void toast(String text) {
        if (text != null) Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
