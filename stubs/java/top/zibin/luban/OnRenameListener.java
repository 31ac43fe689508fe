// Stand-in for Luban 1.x (top.zibin.luban), written from this app's calls; not the library itself.
package top.zibin.luban;

/** Names the compressed file (inside the target dir) for the given source path. */
public interface OnRenameListener {
    String rename(String filePath);
}
