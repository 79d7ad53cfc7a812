/*
 * Element with sortid 41, loaded after Iron1Block and before Lapis1Block, that registers a factory
 * for a CrystalBlock running Gold1UpdateTickProcedure.
 */
package net.rensavo.crystalexample.block;

import net.minecraft.block.Block;
import net.rensavo.crystalexample.CrystalExampleModElements;
import net.rensavo.crystalexample.procedures.Gold1UpdateTickProcedure;

@CrystalExampleModElements.ModElement.Tag
public class Gold1Block extends CrystalExampleModElements.ModElement {
	public static Block block;

	public Gold1Block(CrystalExampleModElements instance) {
		super(instance, 41);
	}

	@Override
	public void initElements() {
		// Until the supplier runs, block stays null.
		elements.blocks.add(() -> block = new CrystalBlock(Gold1UpdateTickProcedure::executeProcedure));
	}
}
