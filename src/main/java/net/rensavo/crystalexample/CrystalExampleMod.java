package net.rensavo.crystalexample;

import java.util.function.Supplier;

import net.minecraftforge.fml.common.Mod;

/** The mod's start: the game creates it, and it loads the elements and creates their blocks. */
@Mod("crystal_example")
public class CrystalExampleMod {
	public final CrystalExampleModElements elements;

	public CrystalExampleMod() {
		elements = new CrystalExampleModElements();
		// Each supplier creates its block and stores it in its element's static field.
		elements.blocks.forEach(Supplier::get);
	}
}
