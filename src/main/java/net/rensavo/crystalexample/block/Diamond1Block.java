/*
 * Element with sortid 47, the highest of the block elements, whose initElements registers a
 * factory for its CrystalBlock.
 */
package net.rensavo.crystalexample.block;

import net.minecraft.block.Block;
import net.rensavo.crystalexample.CrystalExampleModElements;
import net.rensavo.crystalexample.procedures.Diamond1UpdateTickProcedure;

@CrystalExampleModElements.ModElement.Tag
public class Diamond1Block extends CrystalExampleModElements.ModElement {
	public static Block block;

	public Diamond1Block(CrystalExampleModElements instance) {
		super(instance, 47);
	}

	@Override
	public void initElements() {
		// Each call of the supplier builds a new block and overwrites block.
		elements.blocks.add(() -> block = new CrystalBlock(Diamond1UpdateTickProcedure::executeProcedure));
	}
}
