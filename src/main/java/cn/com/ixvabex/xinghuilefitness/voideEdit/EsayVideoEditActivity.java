// Plain stand-in for the video trim screen: no served package can trim a video here, so the clip
// is handed back unchanged (RESULT_OK with extra "path" = the input "path").
package cn.com.ixvabex.xinghuilefitness.voideEdit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Started with extra "path" (the picked video) when a clip is longer than the upload allows; it
 * answers RESULT_OK with extra "path", the video to upload.
 */
public class EsayVideoEditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("path", getIntent().getStringExtra("path"));
        setResult(RESULT_OK, result);
        finish();
    }
}
