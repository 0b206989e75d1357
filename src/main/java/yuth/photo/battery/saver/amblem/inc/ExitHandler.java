/*
 * Processes messages on the looper of the thread that created it. Message 0 loads icons for
 * ExitActivity's iconList; any other message code is ignored.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {

    final ExitActivity exitActivity;

    ExitHandler(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // An empty iconList skips loading altogether.
                if (exitActivity.iconList.size() > 0)
                    exitActivity.loadIconsForAll(exitActivity.iconList);
                break;
        }
    }
}
