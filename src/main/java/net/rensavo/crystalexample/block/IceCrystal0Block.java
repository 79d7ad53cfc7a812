/*
 * Element with sortid 2, the lowest of the five block elements, so its factory is registered
 * before theirs; the block it makes runs IceCrystalsUpdateTickProcedure.
 */
package net.rensavo.crystalexample.block;

import net.minecraft.block.Block;
import net.rensavo.crystalexample.CrystalExampleModElements;
import net.rensavo.crystalexample.procedures.IceCrystalsUpdateTickProcedure;

@CrystalExampleModElements.ModElement.Tag
public class IceCrystal0Block extends CrystalExampleModElements.ModElement {
	public static Block block;

	public IceCrystal0Block(CrystalExampleModElements instance) {
		super(instance, 2);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> block = new CrystalBlock(IceCrystalsUpdateTickProcedure::executeProcedure));
	}
}
