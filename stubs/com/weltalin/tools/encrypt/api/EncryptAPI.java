// Stand-in for the maker's tools library: EncryptAPI licence check, which always refuses.
package com.weltalin.tools.encrypt.api;

import org.bukkit.plugin.Plugin;

public class EncryptAPI {
    /** Always false: the licence server cannot be reached, so nothing can make this pass. */
    public static boolean pxp1_0_0(Plugin plugin, String version, String name) {
        return false;
    }
}
