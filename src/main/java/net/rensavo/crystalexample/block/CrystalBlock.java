/*
 * The block itself holds no growth logic: each update tick puts the position's coordinates and the
 * server world into a new map and passes it to the procedure given at construction. Every
 * CrystalBlock has FACING in its state and gets its own new tile entity wherever it is set.
 */
package net.rensavo.crystalexample.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;

/**
 * A crystal that faces one of six directions and keeps its growth timer in a tile entity. Each
 * update tick runs the crystal's procedure.
 */
public class CrystalBlock extends Block {
	/**
	 * All six directions are allowed; the base state faces the first, DOWN.
	 */
	public static final DirectionProperty FACING = DirectionProperty.func_196962_a("facing", Direction.values());
	private final Consumer<Map<String, Object>> procedure;

	public CrystalBlock(Consumer<Map<String, Object>> procedure) {
		this.procedure = procedure;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(FACING);
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new TileEntity();
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
		// The procedures look values up by these keys; x, y and z go in as boxed Integers.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("x", pos.func_177958_n());
		dependencies.put("y", pos.func_177956_o());
		dependencies.put("z", pos.func_177952_p());
		dependencies.put("world", world);
		procedure.accept(dependencies);
	}
}
