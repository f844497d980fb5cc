// Stand-in for the Bukkit API's Plugin.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    String getName();

    File getDataFolder();

    void saveResource(String resourcePath, boolean replace);

    boolean isEnabled();
}
