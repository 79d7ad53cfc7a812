/*
 * Element with sortid 39, so it initialises after IceCrystal0Block and before Gold1Block; its
 * factory makes a CrystalBlock running Iron1UpdateTickProcedure and stores it in block.
 */
package net.rensavo.crystalexample.block;

import net.minecraft.block.Block;
import net.rensavo.crystalexample.CrystalExampleModElements;
import net.rensavo.crystalexample.procedures.Iron1UpdateTickProcedure;

@CrystalExampleModElements.ModElement.Tag
public class Iron1Block extends CrystalExampleModElements.ModElement {
	public static Block block;

	public Iron1Block(CrystalExampleModElements instance) {
		super(instance, 39);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> block = new CrystalBlock(Iron1UpdateTickProcedure::executeProcedure));
	}
}
