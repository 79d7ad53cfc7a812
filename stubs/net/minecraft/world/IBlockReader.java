// Stand-in for Minecraft 1.15.2's net.minecraft.world.IBlockReader: only what the mod uses.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
	TileEntity func_175625_s(BlockPos pos);

	BlockState func_180495_p(BlockPos pos);
}
