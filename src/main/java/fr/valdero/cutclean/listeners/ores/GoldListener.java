/*
 * Replaces what gold ore drops when a survival player breaks it with an iron or diamond pickaxe.
 * On every block break it reads the gold settings from the plugin config. For gold ore it cancels
 * the event, clears the block itself and passes the drop to MethodsManager. Fortune picks a random
 * multiple of the configured amount, Silk Touch returns the ore block, and with neither the plain
 * amount drops along with experience.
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

public class GoldListener implements Listener {

	/**
	 * Skipped for breaks an earlier listener already cancelled. The config is read before the
	 * block type is checked, so the ores and others sections and the gold.dropped-item string must
	 * exist for any break, because toUpperCase runs on the result.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler(ignoreCancelled = true)
	public void onGoldBreak(BlockBreakEvent e) {
		Block block = e.getBlock();
		Material mat = block.getType();
		Player p = e.getPlayer();
		Random r = new Random();
		// Roll from 1 to 100 inclusive, so the count of rolls under a cut-off below equals its
		// percentage.
		int chance = r.nextInt(100) + 1;
		// Upper-casing lets a lower-case config name match a Material constant; getMaterial gives
		// null when no constant matches.
		Material m = Material.getMaterial(Main.getInstance()
				.getConfig().getConfigurationSection("ores").getString("gold.dropped-item").toUpperCase());
		int amount = Main.getInstance()
				.getConfig().getConfigurationSection("ores").getInt("gold.amount");
		int exp = Main.getInstance()
				.getConfig().getConfigurationSection("ores").getInt("gold.exp");
		boolean fortune = Main.getInstance()
				.getConfig().getConfigurationSection("ores").getBoolean("gold.enabled-fortune");
		boolean dropsToInv = Main.getInstance()
				.getConfig().getConfigurationSection("others").getBoolean("drops.blocks-right-to-inv");
		if (mat == Material.GOLD_ORE) {
			// Creative breaks are left to vanilla handling.
			if (p.getGameMode() == GameMode.CREATIVE)
				return;
			// With any other item the event is untouched and vanilla decides the drop.
			if ((p.getInventory().getItemInMainHand()
					.getType() != Material.IRON_PICKAXE) && (p.getInventory()
							.getItemInMainHand().getType() != Material.DIAMOND_PICKAXE))
				return;
			// Cancelling stops the vanilla drop and experience, so the block is set to air by hand
			// to still vanish.
			e.setCancelled(true);
			block.setType(Material.AIR);
			// Fortune is tested before Silk Touch, so a tool with both takes the Fortune path.
			if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
				if (p.getInventory()
						.getItemInMainHand()
						.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
					// Fortune I: rolls 1–33 (33%) drop twice the amount, the other 67 the base
					// amount; amount 1 and roll 20 gives 2 items.
					if (chance < 34) {
						// With gold.enabled-fortune false every branch makes this same call with
						// the base amount, so the roll changes nothing.
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							// Experience is spawned once whatever the multiplier; only the item
							// count scales.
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
						// chance is at most 100, so this takes every roll from 34 up.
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
					// Fortune II: 1–25 double, 26–50 triple, 51–100 base, i.e. 25/25/50 percent.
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
					// Fortune III: 1–20 ×2, 21–40 ×3, 41–60 ×4, 61–100 ×1; roll 45 with amount 2
					// gives 8.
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
				// Silk Touch ignores the configured item and amount, giving one gold ore, and
				// spawns no experience.
				if (dropsToInv) {
					MethodsManager.checkDropsToInv(block, p, Material.GOLD_ORE, 1);
				}
				else {
					MethodsManager.dropItemNaturally(block, p, Material.GOLD_ORE, 1);
				}
			}
			else {
				MethodsManager.spawnExp(block, exp);
				// blocks-right-to-inv chooses checkDropsToInv over dropping at the block, here and
				// in every drop above.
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
