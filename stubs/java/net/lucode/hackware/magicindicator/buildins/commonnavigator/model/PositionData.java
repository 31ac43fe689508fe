// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this app's calls; not the library itself.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title sits in the navigator: its whole box and the part its text covers. */
public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;
}
