// Stand-in for Luban 1.x (top.zibin.luban), written from this app's calls; not the library itself.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
