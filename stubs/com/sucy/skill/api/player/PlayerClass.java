// Stand-in for SkillAPI's PlayerClass: a player's class with its unspent skill points.
package com.sucy.skill.api.player;

public class PlayerClass {
    private int points;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
