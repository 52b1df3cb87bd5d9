// Stand-in for HighLight's HighLightInterface (zhy.com.highlight), written for this app: the
// callbacks of a guide overlay.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    /** The anchor has been laid out, so highlights can be added. */
    interface OnLayoutCallback {
        void onLayouted();
    }

    /** The overlay was tapped. */
    interface OnClickCallback {
        void onClick();
    }
}
