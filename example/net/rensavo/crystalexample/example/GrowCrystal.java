/*
 * KINDS and the blocks list in main share index order: a kind's index picks the block placed at
 * the origin, and a scanned block's index maps it back to the printed name. Arguments are checked
 * before the mod loads, and the mod must load before the static block fields are read.
 */
package net.rensavo.crystalexample.example;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.rensavo.crystalexample.CrystalExampleMod;
import net.rensavo.crystalexample.block.CrystalBlock;
import net.rensavo.crystalexample.block.Diamond1Block;
import net.rensavo.crystalexample.block.Gold1Block;
import net.rensavo.crystalexample.block.IceCrystal0Block;
import net.rensavo.crystalexample.block.Iron1Block;
import net.rensavo.crystalexample.block.Lapis1Block;

/**
 * Does the game's part: loads the mod, places one crystal at (0, 64, 0) in a new server world,
 * runs the given number of server ticks and prints every crystal within 10 blocks of it.
 */
public class GrowCrystal {
	private static final List<String> KINDS = Arrays.asList("diamond", "gold", "ice", "iron", "lapis");

	public static void main(String[] args) {
		// The regex allows a sign, so a negative count passes and runs no ticks; digits beyond int
		// range pass it but make parseInt throw.
		if (args.length < 2 || !KINDS.contains(args[0]) || !args[1].matches("[-+]?\\d+")) {
			System.out.println("usage: GrowCrystal <diamond|gold|ice|iron|lapis> <ticks>");
			return;
		}
		int ticks = Integer.parseInt(args[1]);
		new CrystalExampleMod();
		List<Block> blocks = Arrays.asList(Diamond1Block.block, Gold1Block.block, IceCrystal0Block.block, Iron1Block.block, Lapis1Block.block);
		ServerWorld world = new ServerWorld();
		world.func_180501_a(new BlockPos(0, 64, 0), blocks.get(KINDS.indexOf(args[0])).func_176223_P(), 3);
		for (int i = 0; i < ticks; i++)
			world.tick();
		// The scan covers 21 positions on each axis, 10 either side of the origin, so y runs from
		// 54 to 74.
		for (int x = -10; x <= 10; x++)
			for (int y = 54; y <= 74; y++)
				for (int z = -10; z <= 10; z++) {
					BlockPos pos = new BlockPos(x, y, z);
					BlockState state = world.func_180495_p(pos);
					int kind = blocks.indexOf(state.func_177230_c());
					if (kind >= 0)
						System.out.println(KINDS.get(kind) + " at " + pos + " facing " + state.func_206871_b().get(CrystalBlock.FACING));
				}
	}
}
