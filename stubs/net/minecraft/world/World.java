// Stand-in for Minecraft 1.15.2's net.minecraft.world.World: block states and tile entities kept in maps.
package net.minecraft.world;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World implements IWorld {
	public final boolean field_72995_K;
	protected final Map<BlockPos, BlockState> states = new LinkedHashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

	public World(boolean remote) {
		this.field_72995_K = remote;
	}

	@Override
	public World func_201672_e() {
		return this;
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos);
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		BlockState state = states.get(pos);
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}

	/**
	 * Ignores flags and never refuses a position, unlike Minecraft's build height check.
	 */
	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		Block oldBlock = func_180495_p(pos).func_177230_c();
		Block block = state.func_177230_c();
		states.put(pos, state);
		if (block != oldBlock) {
			tileEntities.remove(pos);
			if (block.hasTileEntity(state))
				tileEntities.put(pos, block.createTileEntity(state, this));
		}
		return true;
	}

	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}
}
