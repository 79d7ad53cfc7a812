// Stand-in for Minecraft 1.15.2's net.minecraft.block.Blocks: only air and cave air.
package net.minecraft.block;

public class Blocks {
	public static final Block field_150350_a = new Block();
	public static final Block field_201941_jj = new Block();
}
