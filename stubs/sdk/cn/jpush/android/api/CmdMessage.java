// Stand-in for the push service's command result (cmd 10000 carries a vendor channel token in
// extra: "token", "platform").
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public Bundle extra;
}
