// Stand-in for Minecraft 1.15.2's net.minecraft.tileentity.TileEntity, with Forge's getTileData().
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;

public class TileEntity {
	private final CompoundNBT tileData = new CompoundNBT();

	public CompoundNBT getTileData() {
		return tileData;
	}
}
