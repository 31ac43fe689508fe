// Stand-in for Luban 1.x (top.zibin.luban), written from this app's calls; not the library itself.
package top.zibin.luban;

/** Decides per path whether the image is compressed (true) or handed back as it is (false). */
public interface CompressionPredicate {
    boolean apply(String path);
}
