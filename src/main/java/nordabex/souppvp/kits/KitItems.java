/*
 * Opens the kit menu when a player interacts while holding an emerald whose display name is the
 * yellow "Kit Selector" text, and cancels the emerald's normal use.
 */
package nordabex.souppvp.kits;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class KitItems implements Listener{

    private Main plugin;

    public KitItems(Main pl){
        plugin = pl;
    }

    @EventHandler
    public void selectkit(PlayerInteractEvent event){
        Player player = event.getPlayer();

        if (player.getItemInHand().getType() == Material.EMERALD) {

            ItemMeta meta = player.getItemInHand().getItemMeta();

            // Calling equals on the constant means an emerald with no display name, which gives
            // null, simply fails to match instead of throwing.
            if ((ChatColor.YELLOW + "Kit Selector").equals(meta.getDisplayName())) {

                event.setCancelled(true);

                plugin.kits.kitgui(player);

            }

        }
    }

}
