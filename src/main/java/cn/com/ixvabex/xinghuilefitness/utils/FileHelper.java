package cn.com.ixvabex.xinghuilefitness.utils;

import cn.com.ixvabex.xinghuilefitness.constant.Params;

/**
 * Where the app keeps its files.
 */
public class FileHelper {

    /**
     * The avatar picture of an IM user: Params.PICTURE_DIR + userName + ".png".
     */
    public static String getUserAvatarPath(String userName) {
        return Params.PICTURE_DIR + userName + ".png";
    }
}
