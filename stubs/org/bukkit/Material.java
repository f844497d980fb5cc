// Stand-in for the Bukkit API's Material: a few item types.
package org.bukkit;

public enum Material {
    AIR, STONE, PAPER, BOOK, DIAMOND_SWORD;

    /** The type of that name, any case, or null. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.trim().toUpperCase().replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
