// Stand-in for update-app's IUpdateDialogFragmentListener (com.qianwen:update-app 3.5): told when
// the user dismisses the update dialog without updating.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
