// Stand-in for Minecraft 1.15.2's net.minecraft.block.Block, with Forge's tile entity hooks: only what the mod uses.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;

public class Block {
	protected final StateContainer<Block, BlockState> stateContainer;

	/**
	 * Takes no properties, unlike the game's constructor, which needs Block.Properties.
	 */
	public Block() {
		StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
		func_206840_a(builder);
		stateContainer = builder.create(BlockState::new);
	}

	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
	}

	public BlockState func_176223_P() {
		return stateContainer.func_177621_b();
	}

	public StateContainer<Block, BlockState> func_176194_O() {
		return stateContainer;
	}

	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
	}

	public boolean hasTileEntity(BlockState state) {
		return false;
	}

	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return null;
	}
}
