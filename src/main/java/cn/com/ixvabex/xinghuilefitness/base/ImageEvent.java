/*
 * Holds one integer flag, fixed at construction and read back through getFlag.
 */
package cn.com.ixvabex.xinghuilefitness.base;

public class ImageEvent {
    private int mFlag;

    public ImageEvent(int flag) {
        mFlag = flag;
    }

    public int getFlag() {
        return mFlag;
    }

}
