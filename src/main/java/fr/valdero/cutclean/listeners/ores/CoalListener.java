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

public class CoalListener implements Listener {

    /**
     * Fires on every block break that is not already cancelled. Only coal ore is acted on, but the
     * config reads below run first for any block type.
     */
    @EventHandler(ignoreCancelled = true)
    public void onCoalBreak(BlockBreakEvent e){
        Block block = e.getBlock();
        Material mat = block.getType();
        Player p = e.getPlayer();

        // One roll per break, uniform over 1 to 100 because nextInt(100) gives 0 to 99; each
        // Fortune band below is a range of this value, so a band's width out of 100 is its percent
        // chance.
        int chance = new Random().nextInt(100) + 1;

        // The config name is upper-cased before lookup so a lower-case entry in the file still
        // matches a Material constant, for example "coal" becomes COAL.
        Material m = Material.getMaterial(Main.getInstance().getConfig().getConfigurationSection("ores").getString("coal.dropped-item").toUpperCase());
        // Base stack size; the Fortune bands below multiply it by 2, 3 or 4, and the plain and
        // Silk-less paths use it as is.
        int amount = Main.getInstance().getConfig().getConfigurationSection("ores").getInt("coal.amount");
        int exp = Main.getInstance().getConfig().getConfigurationSection("ores").getInt("coal.exp");
        // When false, every Fortune band passes the base values to MethodsManager.checkFortune
        // instead of applying its own multiplier.
        boolean fortune = Main.getInstance().getConfig().getConfigurationSection("ores").getBoolean("coal.enabled-fortune");
        // Read from the separate others section; the diamond and emerald listeners read the same
        // key.
        boolean dropsToInv = Main.getInstance().getConfig().getConfigurationSection("others").getBoolean("drops.blocks-right-to-inv");

        if (mat == Material.COAL_ORE) {
            // Returning before the event is cancelled leaves creative breaks to the server's
            // normal handling.
            if (p.getGameMode() == GameMode.CREATIVE) return;
            // Any of the five pickaxe types passes; any other held item returns here with the
            // event untouched, so the vanilla break and drops go ahead.
            if (p.getInventory().getItemInMainHand().getType() != Material.IRON_PICKAXE && p.getInventory().getItemInMainHand().getType() != Material.DIAMOND_PICKAXE && p.getInventory().getItemInMainHand().getType() != Material.WOOD_PICKAXE && p.getInventory().getItemInMainHand().getType() != Material.GOLD_PICKAXE && p.getInventory().getItemInMainHand().getType() != Material.STONE_PICKAXE) return;
            // Cancelling stops the vanilla drops and exp, but it also keeps the block, so the next
            // line has to clear it.
            e.setCancelled(true);
            block.setType(Material.AIR);
            // Fortune is tested before Silk Touch, so a tool carrying both takes this branch and
            // never reaches the Silk Touch drop.
            if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                if (p.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
                    // Fortune I: rolls 1 to 33, 33 in 100, double the amount; with amount 1 the
                    // player gets 2 items.
                    if (chance < 34) {
                        // With Fortune turned off in the config the roll is ignored and
                        // checkFortune gets the unmultiplied amount, the exp and the delivery
                        // flag.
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
                    // Fortune II: rolls 1 to 25 give double.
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
                        // Rolls 26 to 50 give triple, so with amount 2 the player gets 6.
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
                    // Fortune III splits the rolls into four equal-width bands plus a wide one: 1
                    // to 20 double, 21 to 40 triple, 41 to 60 quadruple and 61 to 100 base, so 60
                    // in 100 breaks are multiplied.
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
                // Ends the Fortune path in every case; a Fortune level outside 1 to 3 matches no
                // branch above and reaches this return with no item or exp given.
                return;
            }
            // Silk Touch gives one ore block and skips spawnExp, so this path yields no exp.
            if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
                if (dropsToInv) {
                    MethodsManager.checkDropsToInv(block, p, Material.COAL_ORE, 1);
                    return;
                }
                MethodsManager.dropItemNaturally(block, p, Material.COAL_ORE, 1);
                return;
            }
            // Plain pickaxe: exp is spawned before the item is delivered, the same order the
            // Fortune bands use.
            MethodsManager.spawnExp(block, exp);
            // The flag picks the delivery route: checkDropsToInv when set, otherwise
            // dropItemNaturally at the block.
            if (dropsToInv) {
                MethodsManager.checkDropsToInv(block, p, m, amount);
                return;
            }
            MethodsManager.dropItemNaturally(block, p, m, amount);
        }
    }
}
