/*
 * Builds a three-row chest menu of kit icons and turns clicks on those icons into kit purchases.
 * kitgui fills the menu, and kitchoose recognises it by its colored title and each icon by its
 * colored display name, so those strings must stay identical in both methods. A paid kit is
 * granted only when the player's stored coin balance covers the price; the price is then deducted
 * and saved before the kit method runs. Each kit method records the kit name in the player data,
 * saves it, refreshes the scoreboard, applies effects and max health, then equips armor, a weapon
 * and soup.
 */
package nordabex.souppvp.kits;

import java.util.ArrayList;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Kits implements Listener {

    /**
     * Plugin instance that gives access to config messages, the player data file, the scoreboard
     * and removeEffects.
     */
    private Main plugin;

    public Kits(Main pl){
        plugin = pl;
    }

    /**
     * Creates a new 27-slot (3 × 9) menu with no holder on each call and shows it to the player.
     * The colored "Kits" title is the only thing kitchoose uses to recognise this menu, so
     * changing it here breaks click handling.
     */
    public void kitgui(Player player){
        Inventory i = Bukkit.createInventory(null, 3 * 9, ChatColor.YELLOW + "Kits");

        ItemStack defaultkit = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta dmeta = defaultkit.getItemMeta();
        dmeta.setDisplayName(ChatColor.GREEN + "Default");
        // The braces only group the lore lines into a plain block that runs at once. Each & code
        // becomes a color code: &7 is gray, &o italic, &8 dark gray and &m strikethrough, so the
        // dash line shows as a gray divider.
        ArrayList<String> defaultlore = new ArrayList<>(); {
            defaultlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oThe most commonly used kit on the server!"));
            defaultlore.add("");
            defaultlore.add(ChatColor.translateAlternateColorCodes('&', "&8&m----------------------------------------------------------------"));
            defaultlore.add(ChatColor.translateAlternateColorCodes('&', "&7Armor, Weapons & Potion Effects"));
            defaultlore.add("");
            defaultlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oDiamond Sword (Sharpness 1, Unbreaking 3)"));
            defaultlore.add("");
            defaultlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oIron Helmet"));
            defaultlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oIron Chestplate"));
            defaultlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oIron Leggings"));
            defaultlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oIron Boots"));
            defaultlore.add("");
            defaultlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oSpeed 1"));
            defaultlore.add(ChatColor.translateAlternateColorCodes('&', "&8&m----------------------------------------------------------------"));
            defaultlore.add("");
            // Default is the only kit shown as free, and kitchoose runs no coin check for it.
            defaultlore.add(ChatColor.YELLOW + "Cost: " + ChatColor.WHITE + "FREE");
        }
        dmeta.setLore(defaultlore);
        // The meta is a separate object, so the new name and lore reach the icon only once it is
        // set back on the item.
        defaultkit.setItemMeta(dmeta);

        ItemStack barbariankit = new ItemStack(Material.DIAMOND_AXE);
        ItemMeta bmeta = barbariankit.getItemMeta();
        bmeta.setDisplayName(ChatColor.GOLD + "Barbarian");
        ArrayList<String> barbarianlore = new ArrayList<>();{
            barbarianlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oUse your axe to break your opponant's armor!"));
            barbarianlore.add("");
            barbarianlore.add(ChatColor.translateAlternateColorCodes('&', "&8&m----------------------------------------------------------------"));
            barbarianlore.add(ChatColor.translateAlternateColorCodes('&', "&7Armor, Weapons & Potion Effects"));
            barbarianlore.add("");
            barbarianlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oDiamond Axe (Unbreaking 3)"));
            barbarianlore.add("");
            barbarianlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oDiamond Helmet (Protection 1)"));
            barbarianlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oIron Chestplate"));
            barbarianlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oIron Leggings"));
            barbarianlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oIron Boots"));
            barbarianlore.add("");
            barbarianlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oSpeed 2"));
            barbarianlore.add(ChatColor.translateAlternateColorCodes('&', "&8&m----------------------------------------------------------------"));
            barbarianlore.add("");
            // This price is display text only; the amount charged is the 250 written into
            // kitchoose, and the two must be kept in step by hand.
            barbarianlore.add(ChatColor.YELLOW + "Cost: " + ChatColor.WHITE + "250 Coins");
        }
        bmeta.setLore(barbarianlore);
        barbariankit.setItemMeta(bmeta);

        ItemStack firemagekit = new ItemStack(Material.BLAZE_POWDER);
        ItemMeta firemeta = firemagekit.getItemMeta();
        firemeta.setDisplayName(ChatColor.GOLD + "Fire Mage");
        ArrayList<String> firelore = new ArrayList<>(); {
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&7&oImmune to fire and has a fancy suit!"));
            firelore.add("");
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&8&m----------------------------------------------------------------"));
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&7Armor, Weapons & Potion Effects"));
            firelore.add("");
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&7&oIron Sword (Sharpness 1, Unbreaking 3)"));
            firelore.add("");
            // These levels are above the normal maximums and match what firemage applies with
            // level limits ignored.
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&7&oOrange Leather Helmet (Protection 8, Unbreaking 20)"));
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&7&oYellow Leather Chestplate (Protection 8, Unbreaking 20)"));
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&7&oYellow Leather Leggings (Protection 8, Unbreaking 20)"));
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&7&oOrange Leather Boots (Protection 8, Unbreaking 20)"));
            firelore.add("");
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&7&oSpeed 2"));
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&7&oFire Resistance 1"));
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&7&oResistance 1"));
            firelore.add(ChatColor.translateAlternateColorCodes('&', "&8&m----------------------------------------------------------------"));
            firelore.add("");
            firelore.add(ChatColor.YELLOW + "Cost: " + ChatColor.WHITE + "400 Coins");
        }
        firemeta.setLore(firelore);
        firemagekit.setItemMeta(firemeta);

        ItemStack tactkit = new ItemStack(Material.STONE_SWORD);
        ItemMeta tactmeta = tactkit.getItemMeta();
        tactmeta.setDisplayName(ChatColor.DARK_GRAY + "Tactician");
        ArrayList<String> tactkitlore = new ArrayList<>(); {
            tactkitlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oDemolish people with your &c&l&oDOUBLE HEALTH&7&o!"));
            tactkitlore.add("");
            tactkitlore.add(ChatColor.translateAlternateColorCodes('&', "&8&m----------------------------------------------------------------"));
            tactkitlore.add(ChatColor.translateAlternateColorCodes('&', "&7Armor, Weapons & Potion Effects"));
            tactkitlore.add("");
            tactkitlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oStone Sword (Sharpness 1, Unbreaking 3)"));
            tactkitlore.add("");
            tactkitlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oNo armor"));
            tactkitlore.add("");
            tactkitlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oSpeed 2"));
            tactkitlore.add(ChatColor.translateAlternateColorCodes('&', "&7&oResistance 1"));
            tactkitlore.add("");
            // Stands for Tactician's bonus: max health 40 instead of 20, which is 20 extra points
            // or 10 hearts, since one heart is two points.
            tactkitlore.add(ChatColor.translateAlternateColorCodes('&', "&c&o+10&c&l&o" + "\u2764"));
            tactkitlore.add(ChatColor.translateAlternateColorCodes('&', "&8&m----------------------------------------------------------------"));
            tactkitlore.add("");
            tactkitlore.add(ChatColor.YELLOW + "Cost: " + ChatColor.WHITE + "750 Coins");
        }
        tactmeta.setLore(tactkitlore);
        tactkit.setItemMeta(tactmeta);

        // Slot order sets the layout from the left of the top row: Default, Barbarian, Fire Mage,
        // Tactician.
        i.setItem(0, defaultkit);
        i.setItem(1, barbariankit);
        i.setItem(2, firemagekit);
        i.setItem(3, tactkit);

        player.openInventory(i);
    }

    /**
     * Runs for every inventory click on the server, not just in the kit menu; only the title check
     * below limits the kit logic to the menu built by kitgui.
     */
    @EventHandler
    public void kitchoose(InventoryClickEvent event){
        Player player = (Player) event.getWhoClicked();
        Inventory open = event.getClickedInventory();
        ItemStack item = event.getCurrentItem();

        // A null clicked inventory means the click fell outside any inventory window. Such clicks
        // are cancelled for every open inventory, kit menu or not.
        if (open == null){
            event.setCancelled(true);
            return;
        }

        ItemStack air = new ItemStack(Material.AIR);

        if (item == air){
            event.setCancelled(true);
            return;
        }

        if (open.getName().equals(ChatColor.YELLOW + "Kits")){
            // Every click inside the menu is cancelled first, whichever branch follows, so icons
            // can't be taken out or moved.
            event.setCancelled(true);

            // Empty slots and items with no meta end here, with the click still cancelled.
            if (item == null || !item.hasItemMeta()){
                return;
            }

            // The full colored display name is compared, so an item named plain "Default" does not
            // match. Default has no price and is granted straight away.
            if (item.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Default")){

                player.closeInventory();

                // Every successful branch calls remove on plugin.removeEffects for the player
                // before giving the new kit.
                plugin.removeEffects.remove(player);

                // Storage is cleared and each armor slot is set to air, so the kit starts from
                // empty slots. Tactician gives no armor and depends on this to leave the player
                // bare.
                player.getInventory().clear();

                player.getInventory().setHelmet(new ItemStack(Material.AIR));
                player.getInventory().setChestplate(new ItemStack(Material.AIR));
                player.getInventory().setLeggings(new ItemStack(Material.AIR));
                player.getInventory().setBoots(new ItemStack(Material.AIR));

                defaultkit(player);

                Location loc = player.getLocation();
                player.playSound(loc, Sound.SUCCESSFUL_HIT, 1, 1);

                // Every %kit% in the purchased-kit config message is replaced with the icon's
                // colored display name, and then & codes are translated, so the config's colors
                // and the kit's own color both show.
                String message = plugin.getConfig().getString("purchased-kit");
                message = message.replaceAll("%kit%", item.getItemMeta().getDisplayName());

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
            }
            // These are separate ifs, not else-ifs, but a given display name can match at most one
            // of them.
            if (item.getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Barbarian")){

                // Coins are read as a double under "<uuid>.coins". A player with no entry reads as
                // 0, so they can't afford any paid kit.
                double coins = plugin.playerdata.playerdata.getDouble(player.getUniqueId() +  ".coins");

                // Boundary example: exactly 250 coins passes and leaves 0, while 249.5 fails and
                // nothing changes.
                if (coins >= 250){

                    plugin.removeEffects.remove(player);

                    // The new balance is written and saved before the scoreboard refresh, so the
                    // refresh can show the lower amount. barbariankit then saves and refreshes
                    // again after recording the kit.
                    plugin.playerdata.playerdata.set(player.getUniqueId() +  ".coins", (coins - 250));

                    plugin.playerdata.saveKitPvPPlayerData();

                    plugin.scoreboard.scoreboard(player);

                    player.closeInventory();

                    player.getInventory().clear();

                    player.getInventory().setHelmet(new ItemStack(Material.AIR));
                    player.getInventory().setChestplate(new ItemStack(Material.AIR));
                    player.getInventory().setLeggings(new ItemStack(Material.AIR));
                    player.getInventory().setBoots(new ItemStack(Material.AIR));

                    barbariankit(player);

                    Location loc = player.getLocation();
                    player.playSound(loc, Sound.SUCCESSFUL_HIT, 1, 1);

                    String message = plugin.getConfig().getString("purchased-kit");
                    message = message.replaceAll("%kit%", item.getItemMeta().getDisplayName());

                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                } else {

                    // On failure nothing changes: balance, inventory and effects stay as they
                    // were, and the menu stays open.
                    Location loc = player.getLocation();
                    player.playSound(loc, Sound.VILLAGER_NO, 1, 1);

                    String message = plugin.getConfig().getString("cannot-afford-kit");

                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));

                }

            }
            // Same flow as Barbarian with a price of 750; for example, 800 coins leaves 50.
            if (item.getItemMeta().getDisplayName().equals(ChatColor.DARK_GRAY + "Tactician")){

                double coins = plugin.playerdata.playerdata.getDouble(player.getUniqueId() +  ".coins");

                if (coins >= 750){

                    plugin.removeEffects.remove(player);

                    plugin.playerdata.playerdata.set(player.getUniqueId() +  ".coins", (coins - 750));

                    plugin.playerdata.saveKitPvPPlayerData();

                    plugin.scoreboard.scoreboard(player);

                    player.closeInventory();

                    player.getInventory().clear();

                    player.getInventory().setHelmet(new ItemStack(Material.AIR));
                    player.getInventory().setChestplate(new ItemStack(Material.AIR));
                    player.getInventory().setLeggings(new ItemStack(Material.AIR));
                    player.getInventory().setBoots(new ItemStack(Material.AIR));

                    tacticiankit(player);

                    Location loc = player.getLocation();
                    player.playSound(loc, Sound.SUCCESSFUL_HIT, 1, 1);

                    String message = plugin.getConfig().getString("purchased-kit");
                    message = message.replaceAll("%kit%", item.getItemMeta().getDisplayName());

                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                } else {

                    Location loc = player.getLocation();
                    player.playSound(loc, Sound.VILLAGER_NO, 1, 1);

                    String message = plugin.getConfig().getString("cannot-afford-kit");

                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));

                }

            }
            // Same flow with a price of 400, matching the Fire Mage lore.
            if (item.getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Fire Mage")){

                double coins = plugin.playerdata.playerdata.getDouble(player.getUniqueId() +  ".coins");

                if (coins >= 400){

                    plugin.removeEffects.remove(player);

                    plugin.playerdata.playerdata.set(player.getUniqueId() +  ".coins", (coins - 400));

                    plugin.playerdata.saveKitPvPPlayerData();

                    plugin.scoreboard.scoreboard(player);

                    player.closeInventory();

                    player.getInventory().clear();

                    player.getInventory().setHelmet(new ItemStack(Material.AIR));
                    player.getInventory().setChestplate(new ItemStack(Material.AIR));
                    player.getInventory().setLeggings(new ItemStack(Material.AIR));
                    player.getInventory().setBoots(new ItemStack(Material.AIR));

                    firemage(player);

                    Location loc = player.getLocation();
                    player.playSound(loc, Sound.SUCCESSFUL_HIT, 1, 1);

                    String message = plugin.getConfig().getString("purchased-kit");
                    message = message.replaceAll("%kit%", item.getItemMeta().getDisplayName());

                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                } else {

                    Location loc = player.getLocation();
                    player.playSound(loc, Sound.VILLAGER_NO, 1, 1);

                    String message = plugin.getConfig().getString("cannot-afford-kit");

                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));

                }

            }

        }

    }

    /**
     * Grants the free kit. Items go in with addItem, so callers empty the inventory first;
     * anything left over would take slots and cut the soup count.
     */
    public void defaultkit(Player player){

        // Stores the kit name under "<uuid>.kit" and saves the file straight away, before the
        // scoreboard reads it.
        plugin.playerdata.playerdata.set(player.getUniqueId() + ".kit", "Default");

        plugin.playerdata.saveKitPvPPlayerData();

        plugin.scoreboard.scoreboard(player);

        // Duration is in ticks: 1800 × 1000 = 1,800,000 ticks, about 25 hours at 20 ticks a
        // second. Amplifier 0 is level 1, which matches "Speed 1" in the lore.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1800 * 1000, 0));
        // Sets max health back to the usual 20, undoing Tactician's 40.
        player.setMaxHealth(20);

        ItemStack helmet = new ItemStack(Material.IRON_HELMET);
        ItemStack chest = new ItemStack(Material.IRON_CHESTPLATE);
        ItemStack legs = new ItemStack(Material.IRON_LEGGINGS);
        ItemStack boots = new ItemStack(Material.IRON_BOOTS);

        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
        sword.addEnchantment(Enchantment.DURABILITY, 3);

        ItemStack healing = new ItemStack(Material.MUSHROOM_SOUP);

        player.getInventory().setHelmet(helmet);
        player.getInventory().setChestplate(chest);
        player.getInventory().setLeggings(legs);
        player.getInventory().setBoots(boots);
        player.getInventory().addItem(sword);


        // Runs getSize() − 1 times, adding one soup each pass, because the sword already fills a
        // slot. Soup doesn't stack, so each soup takes its own slot; a 36-slot inventory would get
        // the sword plus 35 soups. addItem returns what didn't fit, and that return is ignored, so
        // extra soup is discarded.
        for (int i = 1; i < player.getInventory().getSize(); i++){
            player.getInventory().addItem(healing);
        }
    }

    /**
     * Same order of steps as defaultkit, but with a Protection 1 diamond helmet, an Unbreaking 3
     * diamond axe and Speed 2.
     */
    public void barbariankit(Player player){

        plugin.playerdata.playerdata.set(player.getUniqueId() + ".kit", "Barbarian");

        plugin.playerdata.saveKitPvPPlayerData();

        plugin.scoreboard.scoreboard(player);

        // Amplifier 1 gives Speed 2, as the Barbarian lore states.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1800 * 1000, 1));

        player.setMaxHealth(20);

        ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
        // addEnchantment on an ItemStack enforces the enchantment's normal level range, and levels
        // 1 and 3 here are within it.
        helmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);

        ItemStack chest = new ItemStack(Material.IRON_CHESTPLATE);
        ItemStack legs = new ItemStack(Material.IRON_LEGGINGS);
        ItemStack boots = new ItemStack(Material.IRON_BOOTS);

        // The variable named sword holds the axe, which takes the first free slot ahead of the
        // soup.
        ItemStack sword = new ItemStack(Material.DIAMOND_AXE);
        sword.addEnchantment(Enchantment.DURABILITY, 3);

        ItemStack healing = new ItemStack(Material.MUSHROOM_SOUP);

        player.getInventory().setHelmet(helmet);
        player.getInventory().setChestplate(chest);
        player.getInventory().setLeggings(legs);
        player.getInventory().setBoots(boots);
        player.getInventory().addItem(sword);

        for (int i = 1; i < player.getInventory().getSize(); i++){
            player.getInventory().addItem(healing);
        }
    }

    /**
     * Gives no armor at all, which relies on kitchoose having already set every armor slot to air.
     */
    public void tacticiankit(Player player){

        plugin.playerdata.playerdata.set(player.getUniqueId() + ".kit", "Tactician");

        plugin.playerdata.saveKitPvPPlayerData();

        plugin.scoreboard.scoreboard(player);

        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1800 * 1000, 1));
        // DAMAGE_RESISTANCE is the Resistance effect named in the lore; amplifier 0 means level 1.
        player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1800 * 1000, 0));

        // Max health must be raised before setHealth(40), because Bukkit rejects a health value
        // above the current maximum. 40 points is 20 hearts, double the usual 20 points.
        player.setMaxHealth(40);
        player.setHealth(40);

        ItemStack sword = new ItemStack(Material.STONE_SWORD);
        sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
        sword.addEnchantment(Enchantment.DURABILITY, 3);

        ItemStack healing = new ItemStack(Material.MUSHROOM_SOUP);

        player.getInventory().addItem(sword);

        for (int i = 1; i < player.getInventory().getSize(); i++){
            player.getInventory().addItem(healing);
        }
    }

    /**
     * Builds four dyed leather pieces, an orange helmet and boots with a yellow chestplate and
     * leggings, then applies three effects and a full 20 health before equipping armor, sword and
     * soup.
     */
    public void firemage(Player player){

        plugin.playerdata.playerdata.set(player.getUniqueId() + ".kit", "Fire Mage");

        plugin.playerdata.saveKitPvPPlayerData();

        plugin.scoreboard.scoreboard(player);

        ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
        // Leather armor items carry LeatherArmorMeta, which is what allows setColor; each edited
        // meta is written back with setItemMeta before the piece is worn.
        LeatherArmorMeta helmmeta = (LeatherArmorMeta) helmet.getItemMeta();
        helmmeta.setColor(Color.ORANGE);
        // The true flag lets addEnchant go past normal maximum levels, so Unbreaking 20 and
        // Protection 8 are accepted.
        helmmeta.addEnchant(Enchantment.DURABILITY, 20, true);
        helmmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 8, true);
        helmet.setItemMeta(helmmeta);

        ItemStack chest = new ItemStack(Material.LEATHER_CHESTPLATE);
        LeatherArmorMeta chestmeta = (LeatherArmorMeta) chest.getItemMeta();
        chestmeta.setColor(Color.YELLOW);
        chestmeta.addEnchant(Enchantment.DURABILITY, 20, true);
        chestmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 8, true);
        chest.setItemMeta(chestmeta);

        ItemStack legs = new ItemStack(Material.LEATHER_LEGGINGS);
        LeatherArmorMeta legsmeta = (LeatherArmorMeta) legs.getItemMeta();
        legsmeta.setColor(Color.YELLOW);
        legsmeta.addEnchant(Enchantment.DURABILITY, 20, true);
        legsmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 8, true);
        legs.setItemMeta(legsmeta);

        ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta bootsmeta = (LeatherArmorMeta) boots.getItemMeta();
        bootsmeta.setColor(Color.ORANGE);
        bootsmeta.addEnchant(Enchantment.DURABILITY, 20, true);
        bootsmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 8, true);
        boots.setItemMeta(bootsmeta);

        // Speed at amplifier 1, plus Fire Resistance and Resistance at level 1, all with the same
        // 1,800,000-tick duration as the other kits.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1800 * 1000, 1));
        player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1800 * 1000, 0));
        player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1800 * 1000, 0));

        player.setMaxHealth(20);
        // Unlike Default and Barbarian, current health is also filled to the 20 maximum here.
        player.setHealth(20);

        ItemStack sword = new ItemStack(Material.IRON_SWORD);
        sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
        sword.addEnchantment(Enchantment.DURABILITY, 3);

        player.getInventory().setHelmet(helmet);
        player.getInventory().setChestplate(chest);
        player.getInventory().setLeggings(legs);
        player.getInventory().setBoots(boots);

        ItemStack healing = new ItemStack(Material.MUSHROOM_SOUP);

        player.getInventory().addItem(sword);

        // Same soup fill as the other kits: getSize() − 1 soups after the sword, with any that
        // don't fit discarded.
        for (int i = 1; i < player.getInventory().getSize(); i++) player.getInventory().addItem(healing);

    }



}
