/*
 * Element with sortid 43, between Gold1Block and Diamond1Block; when the mod invokes its
 * registered factory, block becomes a CrystalBlock running Lapis1UpdateTickProcedure.
 */
package net.rensavo.crystalexample.block;

import net.minecraft.block.Block;
import net.rensavo.crystalexample.CrystalExampleModElements;
import net.rensavo.crystalexample.procedures.Lapis1UpdateTickProcedure;

@CrystalExampleModElements.ModElement.Tag
public class Lapis1Block extends CrystalExampleModElements.ModElement {
	public static Block block;

	public Lapis1Block(CrystalExampleModElements instance) {
		super(instance, 43);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> block = new CrystalBlock(Lapis1UpdateTickProcedure::executeProcedure));
	}
}
