// Stand-in for Minecraft 1.15.2's net.minecraft.world.server.ServerWorld: a server world whose tick() runs every block's update tick.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ServerWorld extends World {
	private final Random random = new Random();

	public ServerWorld() {
		super(false);
	}

	/**
	 * Ticks every block each call, unlike Minecraft.
	 */
	public void tick() {
		for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(states.entrySet()))
			entry.getValue().func_177230_c().func_225534_a_(entry.getValue(), this, entry.getKey(), random);
	}
}
