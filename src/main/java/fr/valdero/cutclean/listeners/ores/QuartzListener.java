/*
 * Swaps the vanilla drop of quartz ore for a configured item, amount and experience whenever a
 * survival player breaks it with a wooden, golden, stone, iron or diamond pickaxe. Every break
 * reads the quartz settings from the config. For quartz ore it then cancels the event, clears the
 * block itself and lets MethodsManager place the drop. Fortune rolls a multiplier of the amount,
 * Silk Touch returns the ore block, and otherwise the base amount drops with experience.
 */
package fr.valdero.cutclean.listeners.ores;

import fr.valdero.cutclean.Main;
import fr.valdero.cutclean.managers.MethodsManager;

import java.util.Random;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class QuartzListener implements Listener {

	/**
	 * Only runs for uncancelled breaks. The config lookups come before the quartz check, so every
	 * break anywhere needs the ores and others sections and a quartz.dropped-item string, since
	 * toUpperCase is called on it.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler(ignoreCancelled = true)
	public void onQuartzBreak(BlockBreakEvent e) {
		Block block = e.getBlock();
		Material mat = block.getType();
		Player p = e.getPlayer();
		Random r = new Random();
		// Roll between 1 and 100 inclusive; each cut-off below is thus a percentage.
		int chance = r.nextInt(100) + 1;
		// Upper-casing maps a config name such as a lower-case one onto the Material constant
		// spelling; getMaterial returns null if none matches.
		Material m = Material.getMaterial(Main.getInstance()
				.getConfig().getConfigurationSection("ores").getString("quartz.dropped-item").toUpperCase());
		int amount = Main.getInstance()
				.getConfig().getConfigurationSection("ores").getInt("quartz.amount");
		int exp = Main.getInstance()
				.getConfig().getConfigurationSection("ores").getInt("quartz.exp");
		boolean fortune = Main.getInstance()
				.getConfig().getConfigurationSection("ores").getBoolean("quartz.enabled-fortune");
		boolean dropsToInv = Main.getInstance()
				.getConfig().getConfigurationSection("others").getBoolean("drops.blocks-right-to-inv");
		if (mat == Material.QUARTZ_ORE) {
			// Creative players get the vanilla break.
			if (p.getGameMode() == GameMode.CREATIVE)
				return;
			// Five pickaxe types are accepted; anything else in the main hand leaves the event to
			// vanilla.
			if ((p.getInventory().getItemInMainHand()
					.getType() != Material.IRON_PICKAXE) && (p.getInventory()
							.getItemInMainHand().getType() != Material.DIAMOND_PICKAXE) && (p.getInventory()
									.getItemInMainHand().getType() != Material.WOOD_PICKAXE) && (p.getInventory()
											.getItemInMainHand().getType() != Material.GOLD_PICKAXE) && (p.getInventory()
													.getItemInMainHand().getType() != Material.STONE_PICKAXE))
				return;
			// Cancelling removes vanilla drops and experience, and the manual set to air keeps the
			// block from staying put.
			e.setCancelled(true);
			block.setType(Material.AIR);
			// Fortune wins over Silk Touch when a tool has both, because it is tested first.
			if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
				if (p.getInventory()
						.getItemInMainHand()
						.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
					// Fortune I: rolls 1–33 drop double, 34–100 the base amount, a 33/67 split.
					if (chance < 34) {
						// When quartz.enabled-fortune is false all branches make this one call
						// with the base amount, so the roll is not used.
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							// The experience spawn is the same for every multiplier; only items
							// scale.
							MethodsManager.spawnExp(block, exp);
							if (dropsToInv) {
								MethodsManager.checkDropsToInv(block, p, m, amount * 2);
							}
							else {
								MethodsManager.dropItemNaturally(block, p, m, amount * 2);
							}
						}
					}
					else if (chance <= 101) {
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							MethodsManager.spawnExp(block, exp);
							if (dropsToInv) {
								MethodsManager.checkDropsToInv(block, p, m, amount);
							}
							else {
								MethodsManager.dropItemNaturally(block, p, m, amount);
							}
						}
					}
				}
				else if (p.getInventory()
						.getItemInMainHand()
						.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 2) {
					// Fortune II: 1–25 ×2, 26–50 ×3, 51–100 ×1, giving 25/25/50 percent.
					if (chance < 26) {
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							MethodsManager.spawnExp(block, exp);
							if (dropsToInv) {
								MethodsManager.checkDropsToInv(block, p, m, amount * 2);
							}
							else {
								MethodsManager.dropItemNaturally(block, p, m, amount * 2);
							}
						}
					}
					else if (chance < 51) {
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							MethodsManager.spawnExp(block, exp);
							if (dropsToInv) {
								MethodsManager.checkDropsToInv(block, p, m, amount * 3);
							}
							else {
								MethodsManager.dropItemNaturally(block, p, m, amount * 3);
							}
						}
					}
					else if (chance <= 101) {
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							MethodsManager.spawnExp(block, exp);
							if (dropsToInv) {
								MethodsManager.checkDropsToInv(block, p, m, amount);
							}
							else {
								MethodsManager.dropItemNaturally(block, p, m, amount);
							}
						}
					}
				}
				else if (p.getInventory()
						.getItemInMainHand()
						.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 3) {
					// Fortune III: 1–20 ×2, 21–40 ×3, 41–60 ×4, 61–100 ×1, i.e. 20/20/20/40
					// percent; roll 55 with amount 1 gives 4.
					if (chance < 21) {
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							MethodsManager.spawnExp(block, exp);
							if (dropsToInv) {
								MethodsManager.checkDropsToInv(block, p, m, amount * 2);
							}
							else {
								MethodsManager.dropItemNaturally(block, p, m, amount * 2);
							}
						}
					}
					else if (chance < 41) {
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							MethodsManager.spawnExp(block, exp);
							if (dropsToInv) {
								MethodsManager.checkDropsToInv(block, p, m, amount * 3);
							}
							else {
								MethodsManager.dropItemNaturally(block, p, m, amount * 3);
							}
						}
					}
					else if (chance < 61) {
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							MethodsManager.spawnExp(block, exp);
							if (dropsToInv) {
								MethodsManager.checkDropsToInv(block, p, m, amount * 4);
							}
							else {
								MethodsManager.dropItemNaturally(block, p, m, amount * 4);
							}
						}
					}
					else if (chance <= 101) {
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							MethodsManager.spawnExp(block, exp);
							if (dropsToInv) {
								MethodsManager.checkDropsToInv(block, p, m, amount);
							}
							else {
								MethodsManager.dropItemNaturally(block, p, m, amount);
							}
						}
					}
				}
			}
			else if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
				// Silk Touch yields one quartz ore, ignoring the configured item and amount, and
				// spawns no experience.
				if (dropsToInv) {
					MethodsManager.checkDropsToInv(block, p, Material.QUARTZ_ORE, 1);
				}
				else {
					MethodsManager.dropItemNaturally(block, p, Material.QUARTZ_ORE, 1);
				}
			}
			else {
				// Unenchanted pickaxe: experience, then the configured item at its base amount.
				MethodsManager.spawnExp(block, exp);
				// blocks-right-to-inv picks checkDropsToInv instead of a drop at the block,
				// matching every drop above.
				if (dropsToInv) {
					MethodsManager.checkDropsToInv(block, p, m, amount);
				}
				else {
					MethodsManager.dropItemNaturally(block, p, m, amount);
				}
			}
		}

	}
}
