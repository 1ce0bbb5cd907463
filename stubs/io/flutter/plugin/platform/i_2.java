// Stand-in for the engine's obfuscated platform-view class; not the engine.
package io.flutter.plugin.platform;

public class i_2 {
    public boolean flag;

    // keeps the flag it is given
    public void e(boolean flag) {
        this.flag = flag;
    }
}
