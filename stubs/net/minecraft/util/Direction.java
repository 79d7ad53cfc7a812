// Stand-in for Minecraft 1.15.2's net.minecraft.util.Direction: only what the mod uses.
package net.minecraft.util;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
