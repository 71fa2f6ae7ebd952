/*
 * Gives iron ore broken in survival with a stone, iron or diamond pickaxe a configured drop
 * instead of the vanilla one. Each break reads the iron settings from the config, then for iron
 * ore cancels the event, removes the block itself and delegates the drop to MethodsManager. A
 * Fortune tool rolls for a multiplier of the configured amount, Silk Touch returns the ore block,
 * and otherwise the base amount drops with experience.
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

public class IronListener implements Listener {

	/**
	 * Not called for breaks already cancelled. All five config values are fetched on every break,
	 * before the block type is known, so a missing ores or others section or iron.dropped-item
	 * string fails here for any block.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler(ignoreCancelled = true)
	public void onIronBreak(BlockBreakEvent e) {
		Block block = e.getBlock();
		Material mat = block.getType();
		Player p = e.getPlayer();
		Random r = new Random();
		// Uniform roll in 1..100; the Fortune cut-offs below read it as a percentage.
		int chance = r.nextInt(100) + 1;
		// The name is upper-cased to match Material constant names; an unmatched name makes
		// getMaterial return null.
		Material m = Material.getMaterial(Main.getInstance()
				.getConfig().getConfigurationSection("ores").getString("iron.dropped-item").toUpperCase());
		int amount = Main.getInstance()
				.getConfig().getConfigurationSection("ores").getInt("iron.amount");
		int exp = Main.getInstance()
				.getConfig().getConfigurationSection("ores").getInt("iron.exp");
		boolean fortune = Main.getInstance()
				.getConfig().getConfigurationSection("ores").getBoolean("iron.enabled-fortune");
		boolean dropsToInv = Main.getInstance()
				.getConfig().getConfigurationSection("others").getBoolean("drops.blocks-right-to-inv");
		if (mat == Material.IRON_ORE) {
			// Creative mode keeps the vanilla break.
			if (p.getGameMode() == GameMode.CREATIVE)
				return;
			// Any item other than these three pickaxes leaves the event as it is.
			if ((p.getInventory().getItemInMainHand()
					.getType() != Material.STONE_PICKAXE) && (p.getInventory()
							.getItemInMainHand().getType() != Material.IRON_PICKAXE) && (p.getInventory()
									.getItemInMainHand().getType() != Material.DIAMOND_PICKAXE))
				return;
			// The event is cancelled to suppress vanilla drops and experience, so the block must
			// be cleared here or it would stay in place.
			e.setCancelled(true);
			block.setType(Material.AIR);
			// A tool with Fortune and Silk Touch follows this branch, since Silk Touch is only
			// checked after it.
			if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
				if (p.getInventory()
						.getItemInMainHand()
						.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
					// Fortune I: 33 of 100 rolls (1–33) drop twice the amount, the rest the base
					// amount.
					if (chance < 34) {
						// iron.enabled-fortune false sends every roll to checkFortune with the
						// unmultiplied amount, so which branch ran does not matter.
						if (!fortune) {
							MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
						}
						else {
							// Experience does not scale with the multiplier; only the item count
							// does.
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
					// Fortune II splits rolls 25/25/50: 1–25 ×2, 26–50 ×3, 51–100 ×1; roll 30 with
					// amount 1 gives 3.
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
					// Fortune III splits rolls 20/20/20/40: 1–20 ×2, 21–40 ×3, 41–60 ×4, 61–100
					// ×1.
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
				// Silk Touch drops a single iron ore, ignoring the configured item and amount,
				// with no experience.
				if (dropsToInv) {
					MethodsManager.checkDropsToInv(block, p, Material.IRON_ORE, 1);
				}
				else {
					MethodsManager.dropItemNaturally(block, p, Material.IRON_ORE, 1);
				}
			}
			else {
				// No Fortune and no Silk Touch: experience, then the configured item at its base
				// amount.
				MethodsManager.spawnExp(block, exp);
				// The others.drops.blocks-right-to-inv flag decides between checkDropsToInv and a
				// drop at the block, as in each branch above.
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
