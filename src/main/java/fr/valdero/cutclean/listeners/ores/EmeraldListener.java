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

public class EmeraldListener implements Listener {

    /**
     * Called for every block break that is not already cancelled. Config lookups run before the
     * emerald ore check.
     */
    @EventHandler(ignoreCancelled = true)
    public void onEmeraldBreak(BlockBreakEvent e){
        Block block = e.getBlock();
        Material mat = block.getType();
        Player p = e.getPlayer();

        // Roll from 1 to 100, since nextInt(100) returns 0 to 99; the Fortune bands compare
        // against it.
        int chance = new Random().nextInt(100) + 1;

        // Upper-casing the config value lets "emerald" match the EMERALD constant.
        Material m = Material.getMaterial(Main.getInstance().getConfig().getConfigurationSection("ores").getString("emerald.dropped-item").toUpperCase());
        // Base stack, multiplied only in the Fortune bands below.
        int amount = Main.getInstance().getConfig().getConfigurationSection("ores").getInt("emerald.amount");
        int exp = Main.getInstance().getConfig().getConfigurationSection("ores").getInt("emerald.exp");
        // When off, every Fortune band calls MethodsManager.checkFortune with the base amount,
        // whatever the roll.
        boolean fortune = Main.getInstance().getConfig().getConfigurationSection("ores").getBoolean("emerald.enabled-fortune");
        // Shared with the coal and diamond listeners through the same key in the others section.
        boolean dropsToInv = Main.getInstance().getConfig().getConfigurationSection("others").getBoolean("drops.blocks-right-to-inv");

        if (mat == Material.EMERALD_ORE) {
            // Exits before the cancel, so creative mining stays with normal server handling.
            if (p.getGameMode() == GameMode.CREATIVE) return;
            // Iron and diamond pickaxes only; every other held item returns here and the break
            // proceeds normally.
            if (p.getInventory().getItemInMainHand().getType() != Material.IRON_PICKAXE && p.getInventory().getItemInMainHand().getType() != Material.DIAMOND_PICKAXE) return;
            // With the event cancelled no vanilla drop or exp appears, and the block would remain,
            // so it is set to air next.
            e.setCancelled(true);
            block.setType(Material.AIR);
            // Checked before Silk Touch, so an item with both enchantments follows the Fortune
            // rules.
            if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                if (p.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
                    // Fortune I: rolls 1 to 33 double the amount, 33 in 100.
                    if (chance < 34) {
                        if (!fortune) {
                            MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
                            return;
                        }
                        MethodsManager.spawnExp(block, exp);
                        if (dropsToInv) {
                            MethodsManager.checkDropsToInv(block, p, m, amount * 2);
                            return;
                        }
                        MethodsManager.dropItemNaturally(block, p, m, amount * 2);
                    } else if (chance <= 101) {
                        if (!fortune) {
                            MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
                            return;
                        }
                        MethodsManager.spawnExp(block, exp);
                        if (dropsToInv) {
                            MethodsManager.checkDropsToInv(block, p, m, amount);
                            return;
                        }
                        MethodsManager.dropItemNaturally(block, p, m, amount);
                    }
                } else if (p.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 2) {
                    // Fortune II: rolls 1 to 25 double.
                    if (chance < 26) {
                        if (!fortune) {
                            MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
                            return;
                        }
                        MethodsManager.spawnExp(block, exp);
                        if (dropsToInv) {
                            MethodsManager.checkDropsToInv(block, p, m, amount * 2);
                            return;
                        }
                        MethodsManager.dropItemNaturally(block, p, m, amount * 2);
                    } else {
                        // Rolls 26 to 50 triple, so amount 2 yields 6 emeralds.
                        if (chance < 51) {
                            if (!fortune) {
                                MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
                                return;
                            }
                            MethodsManager.spawnExp(block, exp);
                            if (dropsToInv) {
                                MethodsManager.checkDropsToInv(block, p, m, amount * 3);
                                return;
                            }
                            MethodsManager.dropItemNaturally(block, p, m, amount * 3);
                        } else if (chance <= 101) {
                            if (!fortune) {
                                MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
                                return;
                            }
                            MethodsManager.spawnExp(block, exp);
                            if (dropsToInv) {
                                MethodsManager.checkDropsToInv(block, p, m, amount);
                                return;
                            }
                            MethodsManager.dropItemNaturally(block, p, m, amount);
                        }
                    }
                } else if (p.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 3) {
                    // Fortune III bands: 1 to 20 double, 21 to 40 triple, 41 to 60 quadruple, 61
                    // to 100 base, so 40 in 100 breaks give no bonus.
                    if (chance < 21) {
                        if (!fortune) {
                            MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
                            return;
                        }
                        MethodsManager.spawnExp(block, exp);
                        if (dropsToInv) {
                            MethodsManager.checkDropsToInv(block, p, m, amount * 2);
                            return;
                        }
                        MethodsManager.dropItemNaturally(block, p, m, amount * 2);
                    } else if (chance < 41) {
                        if (!fortune) {
                            MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
                            return;
                        }
                        MethodsManager.spawnExp(block, exp);
                        if (dropsToInv) {
                            MethodsManager.checkDropsToInv(block, p, m, amount * 3);
                            return;
                        }
                        MethodsManager.dropItemNaturally(block, p, m, amount * 3);
                    } else if (chance < 61) {
                        if (!fortune) {
                            MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
                            return;
                        }
                        MethodsManager.spawnExp(block, exp);
                        if (dropsToInv) {
                            MethodsManager.checkDropsToInv(block, p, m, amount * 4);
                            return;
                        }
                        MethodsManager.dropItemNaturally(block, p, m, amount * 4);
                    } else if (chance <= 101) {
                        if (!fortune) {
                            MethodsManager.checkFortune(block, p, exp, m, amount, dropsToInv);
                            return;
                        }
                        MethodsManager.spawnExp(block, exp);
                        if (dropsToInv) {
                            MethodsManager.checkDropsToInv(block, p, m, amount);
                            return;
                        }
                        MethodsManager.dropItemNaturally(block, p, m, amount);
                    }
                }
                // Closes the Fortune branch; a level above 3 falls through every test and gets
                // nothing.
                return;
            }
            // Silk Touch drops one emerald ore block and spawns no exp.
            if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
                if (dropsToInv) {
                    MethodsManager.checkDropsToInv(block, p, Material.EMERALD_ORE, 1);
                    return;
                }
                MethodsManager.dropItemNaturally(block, p, Material.EMERALD_ORE, 1);
                return;
            }
            // Unenchanted pickaxe: exp first, then the configured item and base amount.
            MethodsManager.spawnExp(block, exp);
            // Set flag routes items through checkDropsToInv; otherwise dropItemNaturally drops
            // them at the block.
            if (dropsToInv) {
                MethodsManager.checkDropsToInv(block, p, m, amount);
                return;
            }
            MethodsManager.dropItemNaturally(block, p, m, amount);
        }
    }
}
