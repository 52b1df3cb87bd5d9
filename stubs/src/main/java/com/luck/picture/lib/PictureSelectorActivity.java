// Stand-in for PictureSelector 2.2's picker screen, written for this app: a translucent helper
// activity that asks the system gallery (or camera) for media, copies what comes back into the
// cache, crops and compresses images as asked, and answers its caller with the LocalMedia list.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int PICK = 1;

    private boolean video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = getIntent().getIntExtra("mimeType", PictureConfig.TYPE_IMAGE) == PictureConfig.TYPE_VIDEO;
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(video ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("mode", PictureConfig.MULTIPLE) == PictureConfig.MULTIPLE);
        if (getIntent().getBooleanExtra("camera", false)) {
            Intent camera = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            pick = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        ArrayList<LocalMedia> result = new ArrayList<>();
        Intent in = getIntent();
        boolean multiple = in.getIntExtra("mode", PictureConfig.MULTIPLE) == PictureConfig.MULTIPLE;
        int max = in.getIntExtra("max", 9);
        if (multiple) {
            ArrayList<LocalMedia> before = in.getParcelableArrayListExtra("selection");
            if (before != null) result.addAll(before);
        }
        try {
            if (resultCode == RESULT_OK && data != null) {
                for (File f : received(data)) {
                    if (result.size() >= (multiple ? max : 1)) break;
                    LocalMedia m = media(f);
                    if (m != null) result.add(m);
                }
            }
        } catch (IOException e) {
            result.clear();
        }
        if (result.isEmpty() || result.size() < in.getIntExtra("min", 1)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT, result));
        }
        finish();
    }

    /** Copies each returned item into the cache: content URIs, or a camera thumbnail. */
    private List<File> received(Intent data) throws IOException {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<File> files = new ArrayList<>();
        for (Uri uri : uris) {
            String type = getContentResolver().getType(uri);
            if (type == null) type = video ? "video/mp4" : "image/jpeg";
            if (type.equals("image/gif") && !getIntent().getBooleanExtra("gif", false)) continue;
            File f = newFile(type.substring(type.indexOf('/') + 1));
            try (InputStream is = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(f)) {
                if (is == null) throw new IOException("cannot open " + uri);
                byte[] buf = new byte[8192];
                for (int n; (n = is.read(buf)) > 0; ) os.write(buf, 0, n);
            }
            files.add(f);
        }
        Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && thumb instanceof Bitmap) {
            File f = newFile("jpeg");
            save((Bitmap) thumb, f, 100);
            files.add(f);
        }
        return files;
    }

    private File newFile(String ext) {
        return new File(PictureFileUtils.cacheDir(this), System.nanoTime() + "." + ext);
    }

    /** The LocalMedia of a copied file, images cropped and compressed as the options ask. */
    private LocalMedia media(File f) throws IOException {
        String name = f.getName(), ext = name.substring(name.lastIndexOf('.') + 1);
        if (video) {
            long duration = 0;
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(f.getAbsolutePath());
                String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null) duration = Long.parseLong(d);
            } catch (RuntimeException e) {
                // not a readable video: duration stays 0
            } finally {
                r.release();
            }
            return new LocalMedia(f.getAbsolutePath(), duration, PictureConfig.TYPE_VIDEO, "video/" + ext);
        }
        Intent in = getIntent();
        String path = f.getAbsolutePath();
        boolean crop = in.getBooleanExtra("crop", false) && in.getIntExtra("ratioX", 0) > 0 && in.getIntExtra("ratioY", 0) > 0;
        boolean compress = in.getBooleanExtra("compress", false);
        // Unlike the library, which opens its uCrop editor so the user can place the crop, the
        // stub crops without any screen, cutting the largest centred ratioX:ratioY area. For
        // example, a 4000x3000 image at 1:1 gives cw = min(4000, 3000) = 3000 and chh = min(3000,
        // 4000) = 3000, taken from x 500, y 0.
        if (crop) {
            Bitmap b = BitmapFactory.decodeFile(path);
            if (b == null) return null;
            float ratio = (float) in.getIntExtra("ratioX", 1) / in.getIntExtra("ratioY", 1);
            int w = b.getWidth(), h = b.getHeight();
            int cw = Math.min(w, Math.round(h * ratio)), chh = Math.min(h, Math.round(w / ratio));
            File cut = newFile("jpeg");
            save(Bitmap.createBitmap(b, (w - cw) / 2, (h - chh) / 2, cw, chh), cut, 100);
            path = cut.getAbsolutePath();
        }
        // The stub has no cut path field. With compression off, a cropped image reaches the caller
        // as getPath. With compression on, getPath stays the uncropped copy and the crop arrives
        // only through getCompressPath.
        LocalMedia m = new LocalMedia(compress ? f.getAbsolutePath() : path, 0, PictureConfig.TYPE_IMAGE, "image/" + ext);
        if (compress) {
            String compressed = path;
            if (new File(path).length() > in.getIntExtra("minCompressKb", 100) * 1024L) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, o);
                o.inSampleSize = 1;
                while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1600) o.inSampleSize *= 2;
                o.inJustDecodeBounds = false;
                Bitmap b = BitmapFactory.decodeFile(path, o);
                if (b != null) {
                    File out = newFile("jpeg");
                    save(b, out, 80);
                    compressed = out.getAbsolutePath();
                }
            }
            m.setCompressed(true);
            m.setCompressPath(compressed);
        }
        return m;
    }

    private static void save(Bitmap b, File f, int quality) throws IOException {
        try (OutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
    }
}
