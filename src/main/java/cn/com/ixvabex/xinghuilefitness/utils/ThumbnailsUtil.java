package cn.com.ixvabex.xinghuilefitness.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

public class ThumbnailsUtil {

    @SuppressLint("UseSparseArrays")
    private static HashMap<Integer, String> hash = new HashMap<>();

    public static String getThumbnailWithImageID(int ID, String dafault) {
        if (hash != null && hash.containsKey(ID)) {
            try {
                String path = hash.get(ID);
                if (TextUtils.isEmpty(path))
                    return dafault;
                // The prefix is stripped by length without checking it is there. A path shorter
                // than the prefix throws, and the catch below returns dafault.
                String imagePath = path.substring("file://".length());
                File file = new File(imagePath);
                if (file.exists()) {
                    return path;
                } else {
                    return dafault;
                }
            } catch (Exception e) {
                return dafault;
            }
        } else {
            return dafault;
        }
    }

    public static void put(Integer videoId, String thumb) {
        hash.put(videoId, thumb);
    }

    public static void clear() {
        hash.clear();
    }

}
