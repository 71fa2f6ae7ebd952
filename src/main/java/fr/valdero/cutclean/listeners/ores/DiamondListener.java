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

public class DiamondListener implements Listener {

    /**
     * Fires on every block break that is not already cancelled. The config is read before the ore
     * type is checked.
     */
    @EventHandler(ignoreCancelled = true)
    public void onDiamondBreak(BlockBreakEvent e){
        Block block = e.getBlock();
        Material mat = block.getType();
        Player p = e.getPlayer();

        // A fresh Random per event; adding 1 makes the roll run from 1 to 100, so the bands below
        // read as percentages.
        int chance = new Random().nextInt(100) + 1;

        // Upper-casing lets the config hold a name such as "diamond" and still resolve to the
        // DIAMOND constant.
        Material m = Material.getMaterial(Main.getInstance().getConfig().getConfigurationSection("ores").getString("diamond.dropped-item").toUpperCase());
        // Used unchanged on the plain path and multiplied by 2, 3 or 4 in the Fortune bands.
        int amount = Main.getInstance().getConfig().getConfigurationSection("ores").getInt("diamond.amount");
        int exp = Main.getInstance().getConfig().getConfigurationSection("ores").getInt("diamond.exp");
        // False sends every Fortune band to MethodsManager.checkFortune with the unmultiplied
        // amount.
        boolean fortune = Main.getInstance().getConfig().getConfigurationSection("ores").getBoolean("diamond.enabled-fortune");
        // Same key as the coal and emerald listeners, so one setting governs all three ores.
        boolean dropsToInv = Main.getInstance().getConfig().getConfigurationSection("others").getBoolean("drops.blocks-right-to-inv");

        if (mat == Material.DIAMOND_ORE) {
            // Creative players leave before any cancel, so their break stays with the server's own
            // handling.
            if (p.getGameMode() == GameMode.CREATIVE) return;
            // Only iron and diamond pickaxes pass; stone, gold and wooden ones return here and the
            // event runs as normal.
            if (p.getInventory().getItemInMainHand().getType() != Material.IRON_PICKAXE && p.getInventory().getItemInMainHand().getType() != Material.DIAMOND_PICKAXE) return;
            // Cancelling suppresses the vanilla drop and exp; since a cancelled break leaves the
            // block standing, it is set to air right after.
            e.setCancelled(true);
            block.setType(Material.AIR);
            // This check runs first, so a pickaxe with both Fortune and Silk Touch is treated as
            // Fortune.
            if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                if (p.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
                    // Fortune I: 33 of the 100 rolls, 1 to 33, give double; amount 1 becomes 2.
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
                    // Fortune II: 25 in 100, rolls 1 to 25, give double.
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
                        // Rolls 26 to 50 triple the stack, so amount 1 gives 3 diamonds.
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
                    // Fortune III: 1 to 20 double, 21 to 40 triple, 41 to 60 quadruple, 61 to 100
                    // base; a roll of 45 with amount 1 gives 4.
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
                // Every Fortune level leaves here, including levels above 3, which match no branch
                // and so receive neither item nor exp.
                return;
            }
            // Silk Touch returns a single diamond ore block with no exp spawned.
            if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
                if (dropsToInv) {
                    MethodsManager.checkDropsToInv(block, p, Material.DIAMOND_ORE, 1);
                    return;
                }
                MethodsManager.dropItemNaturally(block, p, Material.DIAMOND_ORE, 1);
                return;
            }
            // Without enchantments the exp goes first and then the configured amount of the
            // configured item.
            MethodsManager.spawnExp(block, exp);
            // Chooses inventory delivery through checkDropsToInv or a ground drop through
            // dropItemNaturally.
            if (dropsToInv) {
                MethodsManager.checkDropsToInv(block, p, m, amount);
                return;
            }
            MethodsManager.dropItemNaturally(block, p, m, amount);
        }
    }
}
