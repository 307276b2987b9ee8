// Stand-in for the Umeng update dialog's button callback.
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
