// Stand-in for the maker's tools library: ItemBuilder, turns a material name into a Material.
package com.weltalin.tools.item;

import org.bukkit.Material;

public class ItemBuilder {
    /** Material.matchMaterial(type); null when type is null or unknown. */
    public static Material createMaterial(String type) {
        return type == null ? null : Material.matchMaterial(type);
    }
}
